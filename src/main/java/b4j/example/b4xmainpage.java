/*
 * Builds the main page of a port-configuration editor. On creation it loads the "MainPage" layout,
 * registers _p2 as "page2", and fills _csv with one coloured panel per port letter A to H, each
 * with a header row and eight pin rows. The colours come from _cllist, which _loadlist must fill
 * before _createview reads it. A btn1 click reads back what was typed or ticked in every pin row
 * into _getsetting records, groups them per port in _lst, and shows page2. The tfmacro handlers
 * upper-case the field's text on focus loss and warn about a bad first character.
 */
package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

/**
 * Handlers are found by name: callSub matches B4XPAGE_CREATED directly, and htSubs maps handler
 * names to methods found by reflection.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so this class's methods are scanned only once, and every later instance reuses the
     * same table.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the runtime context only while ba is still null, then runs _class_globals to create
     * every field's wrapper; the rest of the class relies on both.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.example", "b4j.example.b4xmainpage", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode the globals sub is invoked by reflection with a null argument; otherwise
        // it is raised as the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public b4j.example.generuj_c _p2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _combobox1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pane1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _tableview1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblport = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _cbio = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _cbout = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _cbpullup = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _llp = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _tfmacro = null;
/**
 * One pin's settings as read back from a pin row: nPin is the row label, m and kom are text from
 * the row, and cb holds four check states.
 */
public static class _getsetting{
public boolean IsInitialized;
public String nPin;
/**
 * cb[0..2] come from the row's views 1 to 3 and cb[3] from view 5, so the array must keep length
 * 4.
 */
public boolean[] cb;
public String m;
public String kom;
public void Initialize() {
IsInitialized = true;
nPin = "";
cb = new boolean[(int) (4)];
m = "";
kom = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Port letters A to H. Its length of 8 sets how many port panels _b4xpage_created builds, and
 * _createview uses the letters in captions and pin labels.
 */
public char[] _znak = null;
/**
 * One colour list per port, each needing nine components at indexes 0 to 8 for _createview.
 */
public anywheresoftware.b4a.objects.collections.List[] _cllist = null;
public anywheresoftware.b4a.objects.collections.Map _colmap = null;
/**
 * Filled by _btn1_click with one list per port panel, each holding that port's _getsetting
 * records.
 */
public anywheresoftware.b4a.objects.collections.List _lst = null;
public b4j.example.customlistview _csv = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _tkom = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.cssutils _cssutils = null;
public b4j.example.main _main = null;
public b4j.example.b4xcollections _b4xcollections = null;
public b4j.example.b4xpages _b4xpages = null;
public b4j.example.xuiviewsutils _xuiviewsutils = null;
/**
 * Order matters here: _p2 is initialized before it is added as a page, and _lst and _colmap before
 * use. _loadlist must run before the loop, because _createview reads its colours from _cllist.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
ComboBoxWrapper _cb = null;
int _ntxt = 0;
int _i = 0;
_root = _root1;
_root.LoadLayout("MainPage",ba);
b4xpages._settitle(this,"Generator Makr");
_p2._initialize(ba);
b4xpages._addpage("page2",_p2);
_cb = new ComboBoxWrapper();
// Wraps the layout's combo box view so its item list can be filled at the end.
_cb = (ComboBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new ComboBoxWrapper(), (javafx.scene.control.ComboBox)(_combobox1.getObject()));
_lst.Initialize();
_colmap.Initialize();
_loadlist();
// Each port panel's pin rows start at this y, the bottom edge of pane1 (top plus height).
_ntxt = (int) (_pane1.getTop()+_pane1.getHeight());
{
final int step7 = 1;
final int limit7 = (int) (_znak.length-1);
_i = (int) (0) ;
// Runs once per letter in _znak, so eight panels are added, and panel i matches letter _znak[i]
// and colour list _cllist[i].
for (;_i <= limit7 ;_i = _i + step7 ) {
_csv._add(_createview(_ntxt,_i),"");
 }
};
_cb.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Atmega328","Atmega32","Attiny13"}));
return "";
}
/**
 * Rebuilds _lst from scratch on each click by reading back every port panel in _csv, then shows
 * page2.
 */
public String  _btn1_click() throws Exception{
int _rows = 0;
int _cols = 0;
_getsetting[][] _g = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List[] _l = null;
int _ix = 0;
int _j = 0;
int _k = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _paneltmp = null;
anywheresoftware.b4a.objects.B4XViewWrapper _xtmp = null;
CheckboxWrapper _cs2 = null;
_lst.Clear();
// With zero panels the loops below do nothing, and page2 is shown with an empty _lst.
_rows = _csv._getsize();
_cols = (int) (8);
anywheresoftware.b4a.keywords.Common.Log("ile pól głównych: "+Common.SmartStringFormatter("",_rows));
// One row per port panel and eight settings per row, one for each pin row that _createview adds.
_g = new _getsetting[_rows][];
{
int d0 = _g.length;
int d1 = _cols;
for (int i0 = 0;i0 < d0;i0++) {
_g[i0] = new _getsetting[d1];
for (int i1 = 0;i1 < d1;i1++) {
_g[i0][i1] = new _getsetting();
}
}
};
_l = new anywheresoftware.b4a.objects.collections.List[_rows];
{
int d0 = _l.length;
for (int i0 = 0;i0 < d0;i0++) {
_l[i0] = new anywheresoftware.b4a.objects.collections.List();
}
}
;
{
final int step14 = 1;
final int limit14 = (int) (_rows-1);
_i = (int) (0) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
{
final int step15 = 1;
final int limit15 = (int) (_cols-1);
_j = (int) (0) ;
for (;_j <= limit15 ;_j = _j + step15 ) {
_g[_i][_j].Initialize();
 }
};
_l[_i].Initialize();
 }
};
{
final int step18 = 1;
final int limit18 = (int) (_rows-1);
_ix = (int) (0) ;
// View k fills settings slot k-1, so a panel must hold at most nine views (a header plus eight pin
// rows), or the slot index runs past 7.
for (;_ix <= limit18 ;_ix = _ix + step18 ) {
_paneltmp = new anywheresoftware.b4a.objects.B4XViewWrapper();
_paneltmp = _csv._getpanel(_ix);
// view 0 is the header row, the following views are the pin rows
{
final int step21 = 1;
final int limit21 = (int) (_paneltmp.getNumberOfViews()-1);
_k = (int) (1) ;
for (;_k <= limit21 ;_k = _k + step21 ) {
_xtmp = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xtmp = _paneltmp.GetView(_k);
// In a pin row, view 0 is the label (such as "PA0"), views 1 to 3 are check boxes, views 4 and 6
// are read as text, and view 5 as a check state. The lay2 layout must keep that order.
_g[_ix][(int) (_k-1)].nPin = _xtmp.GetView((int) (0)).getText();
_g[_ix][(int) (_k-1)].kom = _xtmp.GetView((int) (6)).getText();
{
final int step24 = 1;
final int limit24 = (int) (2);
_j = (int) (0) ;
for (;_j <= limit24 ;_j = _j + step24 ) {
_cs2 = new CheckboxWrapper();
_cs2.Initialize(ba,"");
// Wraps the raw view as a check box; j = 0..2 reads views 1..3 into cb[0]..cb[2].
_cs2 = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_xtmp.GetView((int) (_j+1)).getObject()));
_g[_ix][(int) (_k-1)].cb[_j] = _cs2.getChecked();
 }
};
_g[_ix][(int) (_k-1)].m = _xtmp.GetView((int) (4)).getText();
_g[_ix][(int) (_k-1)].cb[(int) (3)] = _xtmp.GetView((int) (5)).getChecked();
_l[_ix].Add(_g[_ix][(int) (_k-1)]);
 }
};
 }
};
{
final int step45 = 1;
final int limit45 = (int) (_rows-1);
_i = (int) (0) ;
for (;_i <= limit45 ;_i = _i + step45 ) {
// Stores each per-port list's underlying object, keeping panel order.
_lst.Add((_l[_i]).getObject());
 }
};
b4xpages._showpage("page2");
return "";
}
public String  _button1_click() throws Exception{
_xui.MsgboxAsync(ba,"Hello world!","B4X");
return "";
}
/**
 * Creates a wrapper for each field. The collection wrappers still need Initialize, which
 * _b4xpage_created and _loadlist provide.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_fx = new anywheresoftware.b4j.objects.JFX();
_p2 = new b4j.example.generuj_c();
_combobox1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pane1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_tableview1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblport = new anywheresoftware.b4a.objects.B4XViewWrapper();
_cbio = new anywheresoftware.b4a.objects.B4XViewWrapper();
_cbout = new anywheresoftware.b4a.objects.B4XViewWrapper();
_cbpullup = new anywheresoftware.b4a.objects.B4XViewWrapper();
_llp = new anywheresoftware.b4a.objects.B4XViewWrapper();
_tfmacro = new anywheresoftware.b4a.objects.B4XViewWrapper();
_znak = new char[]{BA.ObjectToChar("A"),BA.ObjectToChar("B"),BA.ObjectToChar("C"),BA.ObjectToChar("D"),BA.ObjectToChar("E"),BA.ObjectToChar("F"),BA.ObjectToChar("G"),BA.ObjectToChar("H")};
;
// Eight list wrappers, one per port letter, left uninitialized here.
_cllist = new anywheresoftware.b4a.objects.collections.List[(int) (8)];
{
int d0 = _cllist.length;
for (int i0 = 0;i0 < d0;i0++) {
_cllist[i0] = new anywheresoftware.b4a.objects.collections.List();
}
}
;
_colmap = new anywheresoftware.b4a.objects.collections.Map();
;
_lst = new anywheresoftware.b4a.objects.collections.List();
_csv = new b4j.example.customlistview();
_tkom = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/**
 * Only logs the selected item; the choice is not stored.
 */
public String  _combobox1_selectedindexchanged(int _index,Object _selected) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("sel: "+Common.SmartStringFormatter("",_selected));
return "";
}
/**
 * Builds one port panel: a coloured header row of captions, then eight pin rows from the "lay2"
 * layout stacked downwards from y. ix picks both the letter from _znak and the colours from
 * _cllist.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createview(int _y,int _ix) throws Exception{
String[] _l = null;
anywheresoftware.b4a.objects.B4XViewWrapper _panel1 = null;
anywheresoftware.b4a.objects.B4XViewWrapper _cs = null;
anywheresoftware.b4a.objects.B4XViewWrapper _r = null;
int _px = 0;
int _addit = 0;
LabelWrapper _cs2 = null;
LabelWrapper _caption = null;
int _j = 0;
// Six captions; the fifth names the port, so for ix=2 it reads "PORTC".
_l = new String[]{"Nr","In","Out","pUp","PORT"+BA.ObjectToString(_znak[_ix]),"INI"};
_panel1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_panel1 = _xui.CreatePanel(ba,"");
_r = new anywheresoftware.b4a.objects.B4XViewWrapper();
_r = _xui.CreatePanel(ba,"");
// The header colour uses components 0 to 2 of this port's colour list.
_r.setColor(_xui.Color_RGB((int)(BA.ObjectToNumber(_cllist[_ix].Get((int) (0)))),(int)(BA.ObjectToNumber(_cllist[_ix].Get((int) (1)))),(int)(BA.ObjectToNumber(_cllist[_ix].Get((int) (2))))));
_px = (int) (5);
_addit = (int) (30);
// header row with the column captions
{
final int step8 = 1;
final int limit8 = (int) (_l.length-1);
_j = (int) (0) ;
for (;_j <= limit8 ;_j = _j + step8 ) {
_caption = new LabelWrapper();
_caption.Initialize(ba,"");
_caption.setText(_l[_j]);
// Each caption is placed at px, with width addit and height 40.
_r.AddView((Node)(_caption.getObject()),_px,0,_addit,40);
// px moves right by the caption's width plus a gap of 30.
_px = (int) (_px+_caption.getWidth()+30);
// From j=3 ("pUp") on, each step gets an extra 30, and later captions are 60 wide. So pUp itself
// is still 30 wide, while PORTx and INI are 60 wide.
if ((_j>2)) { 
_px = (int) (_px+30);
_addit = (int) (60);
 };
 }
};
_panel1.setHeight(368);
// The header takes pane1's width and height and sits at the port panel's top-left corner.
_panel1.AddView((Node)(_r.getObject()),0,0,_pane1.getWidth(),_pane1.getHeight());
// one row per port pin
{
final int step23 = 1;
final int limit23 = (int) (8-1);
_j = (int) (0) ;
for (;_j <= limit23 ;_j = _j + step23 ) {
_cs = new anywheresoftware.b4a.objects.B4XViewWrapper();
_cs = _xui.CreatePanel(ba,"");
// Each pin row is as wide as the header and 40 high, placed at the running y.
_panel1.AddView((Node)(_cs.getObject()),0,_y,_r.getWidth(),40);
_cs.LoadLayout("lay2",ba);
// Even rows use components 3 to 5 and odd rows components 6 to 8, giving alternating stripes.
if (_j%2==0) { 
_cs.setColor(_xui.Color_RGB((int)(BA.ObjectToNumber(_cllist[_ix].Get((int) (3)))),(int)(BA.ObjectToNumber(_cllist[_ix].Get((int) (4)))),(int)(BA.ObjectToNumber(_cllist[_ix].Get((int) (5))))));
 }else {
_cs.setColor(_xui.Color_RGB((int)(BA.ObjectToNumber(_cllist[_ix].Get((int) (6)))),(int)(BA.ObjectToNumber(_cllist[_ix].Get((int) (7)))),(int)(BA.ObjectToNumber(_cllist[_ix].Get((int) (8))))));
 };
_cs2 = new LabelWrapper();
_cs2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cs.GetView((int) (0)).getObject()));
// Labels the row with the port letter and pin number; ix=1 and j=3 give "PB3".
_cs2.setText("P"+Common.SmartStringFormatter("",_znak[_ix])+Common.SmartStringFormatter("",_j));
// Moves y down by this row's height, so the next row sits directly below.
_y = (int) (_y+_cs.getHeight());
// The tag holds the pin number, 0 to 7.
_cs.setTag((Object)(_j));
 }
};
return _panel1;
}
/**
 * Must be called before the page is used, since it creates the runtime context the handlers pass
 * around.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _loadlist() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (8-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// The lists made in _class_globals are only wrappers, so each is initialized here before AddAll.
_cllist[_i].Initialize();
 }
};
// per port: header RGB, even row RGB, odd row RGB
_cllist[(int) (0)].AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{29,135,229,105,182,255,0,91,178}));
_cllist[(int) (1)].AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{241,247,145,228,241,50,165,176,12}));
_cllist[(int) (2)].AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{203,118,163,255,166,212,255,216,255}));
_cllist[(int) (3)].AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{253,226,129,252,203,26,176,138,3}));
_cllist[(int) (4)].AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{118,166,204,219,255,255,168,215,255}));
_cllist[(int) (5)].AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{185,165,204,235,214,255,255,255,170}));
_cllist[(int) (6)].AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{175,68,72,255,164,162,229,115,115}));
_cllist[(int) (7)].AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{141,141,141,239,239,239,189,189,189}));
return "";
}
public String  _tfmacro_action() throws Exception{
return "";
}
/**
 * Upper-cases the sender field's text when it loses focus; gaining focus changes nothing.
 */
public String  _tfmacro_focuschanged(boolean _focused) throws Exception{
TextInputControlWrapper.TextFieldWrapper _tf = null;
anywheresoftware.b4a.keywords.Common.Log("focus:"+BA.ObjectToString(_focused));
if (_focused==anywheresoftware.b4a.keywords.Common.False) { 
_tf = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tf.Initialize(ba,"");
_tf = (TextInputControlWrapper.TextFieldWrapper) AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(), (TextField)(Common.Sender(ba)));
_tf.setText(_tf.getText().toUpperCase());
 };
return "";
}
/**
 * Runs on every change, so a warning box appears each time the text changes while the first
 * character is out of range. Empty text is skipped.
 */
public String  _tfmacro_textchanged(String _oldtext,String _newtext) throws Exception{
TextInputControlWrapper.TextFieldWrapper _tf = null;
String _s = "";
int _k = 0;
_s = "";
_k = 0;
_tf = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tf = (TextInputControlWrapper.TextFieldWrapper) AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(), (TextField)(Common.Sender(ba)));
_s = _tf.getText();
if (_s.length()>0) { 
// Codes 65 to 122 pass: 'M' (77) passes and '5' (53) warns. The symbols between 'Z' and 'a', such
// as '_' (95), pass as well.
_k = anywheresoftware.b4a.keywords.Common.Asc(_s.charAt((int) (0)));
// warn when the first character lies outside 'A'..'z'
if ((_k>=65 && _k<=122)) { 
 }else {
_xui.MsgboxAsync(ba,"Pierwsza litera nazwy makra nie może zawierać znaków specjalnych ani liczb","Uwaga!");
 };
 };
return "";
}
/**
 * Records the sender first so handlers can read it through Sender. Only B4XPAGE_CREATED is matched
 * here; any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
