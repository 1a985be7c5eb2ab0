/*
 * Builds C preprocessor text from pin settings held by the main page, and fills two text views
 * with it. Each time the page appears it clears its state and walks every page list in the main
 * page's _lst, reading eight setting records per page. For each record it stores the pin's flag
 * array in _mapchecked and, where an alias is given, the alias in _mappin, writing a #define line
 * for that alias. It then reads both maps to append input-read macros and output SET/RST/TOG
 * macros, and writes DDR/PORT setup lines into the config view. _b4xpage_created must run before
 * the first appear, because that is where both maps are initialized.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class generuj_c extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of the sub table, shared by every instance: the first instance fills it from
     * its class and later instances reuse it.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the FxBA only once per instance, then runs _class_globals, by reflection in shell
	 * mode and as an event otherwise, so all fields get their starting values.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4j.example", "b4j.example.generuj_c", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            else
                ba.htSubs = htSubs;
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", generuj_c.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public String[] _macrostr = null;
public String[] _macroio = null;
public anywheresoftware.b4a.objects.collections.Map _mappin = null;
public anywheresoftware.b4a.objects.collections.Map _mapchecked = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _textmacro = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _textconfig = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _cpymacro = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _cpyini = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.cssutils _cssutils = null;
public b4j.example.main _main = null;
public b4j.example.b4xcollections _b4xcollections = null;
public b4j.example.b4xpages _b4xpages = null;
public b4j.example.xuiviewsutils _xuiviewsutils = null;
public String  _b4xpage_appear() throws Exception{
int _npage = 0;
int _i = 0;
int _j = 0;
b4j.example.b4xmainpage._getsetting[] _tmp = null;
anywheresoftware.b4a.objects.collections.List _tmp1 = null;
 //index of the last page in the main page's list
_npage = (int) (_b4xpages._mainpage()._lst.getSize()-1);
// Clearing both maps and both views lets the page be shown again without pins or text left over
// from an earlier visit.
_mapchecked.Clear();
_mappin.Clear();
_textconfig.setText("");
_textmacro.setText("/*********** Makra ***********/"+__c.CRLF+__c.CRLF);
// Holds the eight records of the page being read; the inner loop below replaces each slot with the
// record stored in the list.
_tmp = new b4j.example.b4xmainpage._getsetting[(int) (8)];
{
final int step8 = 1;
final int limit8 = 7;
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_tmp[_i] = new b4j.example.b4xmainpage._getsetting();
}
};
_tmp1 = new anywheresoftware.b4a.objects.collections.List();
_tmp1.Initialize();
{
final int step12 = 1;
final int limit12 = 7;
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
_tmp[_i].Initialize();
}
};
 //each page holds the settings of 8 pins
{
final int step16 = 1;
final int limit16 = _npage;
for (_j = (int) (0) ; (step16 > 0 && _j <= limit16) || (step16 < 0 && _j >= limit16); _j = ((int)(0 + _j + step16)) ) {
// Wraps page _j's raw java.util.List so it can be read with Get; the loop below reads indexes 0 to
// 7, so each page list needs at least eight records.
_tmp1 = (anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_b4xpages._mainpage()._lst.Get(_j))));
{
final int step20 = 1;
final int limit20 = 7;
for (_i = (int) (0) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
_tmp[_i] = (b4j.example.b4xmainpage._getsetting)(_tmp1.Get(_i));
// The flag array is stored before the alias, and both maps are keyed by the same pin name, which
// is how _sprczyin and _sprczyout later pair a pin with its alias.
_writecheckpos(_tmp[_i].nPin,_tmp[_i].cb);
_setmacro(_tmp[_i].nPin,_tmp[_i].m,_tmp[_i].kom);
}
};
}
};
_textmacro.setText(_textmacro.getText()+__c.CRLF);
// Input macros come before output macros, and both read the maps just filled above.
_sprczyin();
_sprczyout();
_textmacro.setText(_textmacro.getText()+"/*********** Koniec makr automatycznych ***********/"+__c.CRLF);
return "";
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _motherroot) throws Exception{
_root = _motherroot;
// Loading the layout binds the views declared as fields, such as _textmacro and _textconfig, to
// the layout's nodes.
_root.LoadLayout("p2lay",ba);
_b4xpages._settitle(generuj_c.this,"Generator Makr");
// The maps are initialized here rather than in _class_globals; _b4xpage_appear only clears them.
_mappin.Initialize();
_mapchecked.Initialize();
_textmacro.setText("");
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_fx = new anywheresoftware.b4j.objects.JFX();
_macrostr = new String[]{"DDR","PORT","PIN"};
_macroio = new String[]{"HI","LOW","SET","RST"};
_mappin = new anywheresoftware.b4a.objects.collections.Map();
_mapchecked = new anywheresoftware.b4a.objects.collections.Map();
_textmacro = new anywheresoftware.b4a.objects.B4XViewWrapper();
_textconfig = new anywheresoftware.b4a.objects.B4XViewWrapper();
_cpymacro = new anywheresoftware.b4a.objects.B4XViewWrapper();
_cpyini = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public String  _cpyini_click() throws Exception{
_fx.Clipboard_2.SetString(_textconfig.getText());
return "";
}
/**
 * Puts the button's own label back when the pointer leaves it; the cast requires the event sender
 * to be a Button.
 */
public String  _cpyini_mouseexited(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _sendbtn = null;
_sendbtn = new anywheresoftware.b4j.objects.ButtonWrapper();
_sendbtn = (anywheresoftware.b4j.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(__c.Sender(ba))));
_sendbtn.setText("Inicjalizacja");
return "";
}
/**
 * While the pointer moves over the button, its label reads as a copy prompt.
 */
public String  _cpyini_mousemoved(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _sendbtn = null;
_sendbtn = new anywheresoftware.b4a.objects.B4XViewWrapper();
_sendbtn = (anywheresoftware.b4a.objects.B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), __c.Sender(ba)));
_sendbtn.setText("Kopiuj do schowka");
return "";
}
public String  _cpymacro_click() throws Exception{
 //copy the macros to the clipboard
_fx.Clipboard_2.SetString(_textmacro.getText());
return "";
}
public String  _cpymacro_mouseexited(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _sendbtn = null;
_sendbtn = new anywheresoftware.b4j.objects.ButtonWrapper();
_sendbtn = (anywheresoftware.b4j.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(__c.Sender(ba))));
_sendbtn.setText("Makra");
return "";
}
public String  _cpymacro_mousemoved(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _sendbtn = null;
_sendbtn = new anywheresoftware.b4a.objects.B4XViewWrapper();
_sendbtn = (anywheresoftware.b4a.objects.B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), __c.Sender(ba)));
_sendbtn.setText("Kopiuj do schowka");
return "";
}
/**
 * Stores the sender so that __c.Sender can return it, and handles only B4XPAGE_CREATED by name;
 * every other sub name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _initio() throws Exception{
return "";
}
/**
 * Writes "#define  alias      key" followed by the comment for one pin. If _m is empty, nothing is
 * written and no alias is stored, so later lookups for that pin return null. For example, kom
 * "led" becomes "\t//led", while kom "//led" is kept as given.
 */
public String  _setmacro(String _key,String _m,String _kom) throws Exception{
String _comment = "";
_comment = "";
 //the comment follows a tab and always starts with "//"
if (_kom.length()>0) { 
if (_kom.startsWith("//")) { 
_comment = "\t"+_kom;
 }else {
_comment = "\t"+"//"+_kom;
 };
 };
if (_m.length()>0) { 
_mappin.Put((Object)(_key),(Object)(_m));
_textmacro.setText(_textmacro.getText()+"#define "+" "+__c.SmartStringFormatter("",(Object)(_m))+"      "+__c.SmartStringFormatter("",(Object)(_key+_comment+__c.CRLF)));
 };
return "";
}
public String  _sprczyin() throws Exception{
int _i = 0;
String _alias = "";
String _str = "";
char _letter = '\0';
String _s = "";
boolean[] _arr = null;
_i = 0;
_str = "";
_s = "";
_letter = '\0';
_arr = new boolean[(int) (4)];
;
{
final int step3 = 1;
final int limit3 = (int) (_mapchecked.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// Each value is the flag array stored by _writecheckpos; index 0 marks the pin as an input.
_arr = (boolean[])(_mapchecked.GetValueAt(_i));
if (_arr[(int) (0)]) { 
_str = BA.ObjectToString(_mapchecked.GetKeyAt(_i));
// For a pin with no alias, _mappin.Get returns null, and ObjectToString turns that into the text
// "null", which the test below checks for.
_alias = BA.ObjectToString(_mappin.Get(_mapchecked.GetKeyAt(_i)));
 //the second character of the pin name is the port letter
_letter = _str.charAt((int) (1));
_s = "";
 //no alias: use the pin name
if (_alias.compareTo("null")==0) { 
__c.Log("str: "+_str);
_s = _str;
 }else {
__c.Log("alias:"+_alias);
_s = _alias;
 };
// For pin key "PB3" with no alias this appends "#define  PB3_LOW  !(PINB & (1<<PB3))".
_textmacro.setText(_textmacro.getText()+"#define "+" "+__c.SmartStringFormatter("",(Object)(_s))+"_LOW "+" "+"!(PIN"+__c.SmartStringFormatter("",(Object)(_letter))+" & (1<<"+__c.SmartStringFormatter("",(Object)(_s))+"))"+"  "+__c.SmartStringFormatter("","\n"));
 };
 }
};
return "";
}
/**
 * Groups output pins into one "DDRx|=" line and one "PORTx|=" line per run of pins that share a
 * port letter. A line stays open, ending in "|", until the letter changes or the loop ends; that
 * last "|" is then replaced with ";". The maps are read in the order pins were added, so a port
 * whose pins are not next to each other gets more than one line.
 */
public String  _sprczyout() throws Exception{
int _i = 0;
String _alias = "";
String _str = "";
String _strpart = "";
boolean _firstddr = false;
boolean _firstport = false;
String _txtport = "";
String _txtddr = "";
char _letter = '\0';
char _letter_ddr = '\0';
char _letter_port = '\0';
String _s = "";
String _ds = "";
String _ps = "";
boolean[] _arr = null;
_i = 0;
_str = "";
_strpart = "";
_s = "";
_firstddr = __c.True;
_firstport = __c.True;
_txtport = "";
_txtddr = "";
_ds = "";
_ps = "";
_letter_ddr = '\0';
_letter_port = '\0';
_arr = new boolean[(int) (4)];
;
{
final int step13 = 1;
final int limit13 = (int) (_mapchecked.getSize()-1);
for (_i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
// Index 1 marks a pin for DDR output and its SET/RST/TOG macros; index 2 marks it for the PORT
// line.
_arr = (boolean[])(_mapchecked.GetValueAt(_i));
_str = BA.ObjectToString(_mapchecked.GetKeyAt(_i));
_alias = BA.ObjectToString(_mappin.Get(_mapchecked.GetKeyAt(_i)));
_letter = _str.charAt((int) (1));
_s = "";
 //arr(1): DDRx bit and SET/RST/TOG macros
if (_arr[(int) (1)]) { 
 //a new port letter starts a new DDRx line
if (_letter!=_letter_ddr) { 
// Trace for PB0, PB1 and PD2 with no aliases: _ds grows to "DDRB|=(1<<PB0)|(1<<PB1)|". At PD2 the
// trailing "|" becomes ";", that line moves into _txtddr, and _ds restarts as "DDRD|=(1<<PD2)|".
if (_firstddr) { 
_firstddr = __c.False;
_ds = _ds+"DDR"+BA.ObjectToString(_letter)+"|=";
 }else {
 //close the previous line with ";" and start the next one
_s = "DDR"+BA.ObjectToString(_letter);
// The last character of _ds is always the "|" added after the previous bit, so replacing it closes
// the line.
_strpart = _strreplaceat(_ds,(int) (_ds.length()-1),";");
_txtddr = _txtddr+_strpart+__c.CRLF;
_ds = _s+"|=";
 };
_letter_ddr = _letter;
 };
if (_alias.compareTo("null")==0) { 
_s = _str;
 }else {
_s = _alias;
 };
// The three macros set, clear and flip the pin's bit in the PORT register of its letter.
_textmacro.setText(_textmacro.getText()+"#define "+" "+__c.SmartStringFormatter("",(Object)(_s))+"_SET "+" "+"PORT"+__c.SmartStringFormatter("",(Object)(_letter))+"|= "+"  "+"(1<<"+__c.SmartStringFormatter("",(Object)(_s))+")"+"  "+__c.SmartStringFormatter("","\n"));
_textmacro.setText(_textmacro.getText()+"#define "+" "+__c.SmartStringFormatter("",(Object)(_s))+"_RST "+" "+"PORT"+__c.SmartStringFormatter("",(Object)(_letter))+"&= "+" "+"~(1<<"+__c.SmartStringFormatter("",(Object)(_s))+")"+"  "+__c.SmartStringFormatter("","\n"));
_textmacro.setText(_textmacro.getText()+"#define "+" "+__c.SmartStringFormatter("",(Object)(_s))+"_TOG "+" "+"PORT"+__c.SmartStringFormatter("",(Object)(_letter))+"^=  "+" "+"(1<<"+__c.SmartStringFormatter("",(Object)(_s))+")"+"  "+__c.SmartStringFormatter("","\n"));
_ds = _ds+"(1<<"+__c.SmartStringFormatter("",(Object)(_s))+")"+"|";
 };
 //arr(2): PORTx bit
if (_arr[(int) (2)]) { 
 //a new port letter starts a new PORTx line
if (_letter!=_letter_port) { 
if (_firstport) { 
_firstport = __c.False;
_ps = _ps+"PORT"+BA.ObjectToString(_letter)+"|=";
 }else {
 //close the previous line with ";" and start the next one
_s = "PORT"+BA.ObjectToString(_letter);
_strpart = _strreplaceat(_ps,(int) (_ps.length()-1),";");
_txtport = _txtport+_strpart+__c.CRLF;
_ps = _s+"|=";
 };
_letter_port = _letter;
 };
if (_alias.compareTo("null")==0) { 
_s = _str;
 }else {
_s = _alias;
 };
_ps = _ps+"(1<<"+__c.SmartStringFormatter("",(Object)(_s))+")"+"|";
 };
 }
};
 //close the last open lines
if (_ds.length()>0) { 
_strpart = _strreplaceat(_ds,(int) (_ds.length()-1),";");
_txtddr = _txtddr+_strpart+__c.CRLF;
 };
if (_ps.length()>0) { 
_strpart = _strreplaceat(_ps,(int) (_ps.length()-1),";");
_txtport = _txtport+_strpart+__c.CRLF;
 };
// The config text lists all DDR lines first, then all PORT lines.
_textconfig.setText(_txtddr+_txtport);
return "";
}
/**
 * Replaces the character at _pos with _char and keeps whatever follows; for example ("ab|", 2,
 * ";") gives "ab;". _pos must be between 0 and the string's length, or substring throws.
 */
public String  _strreplaceat(String _str,int _pos,String _char) throws Exception{
String _strout = "";
_strout = "";
_strout = _str.substring((int) (0),_pos)+_char;
if (_pos<(_str.length()-1)) { 
_strout = _strout+_str.substring((int) (_pos+1));
 };
return _strout;
}
public String  _writecheckpos(String _pos,boolean[] _data) throws Exception{
 //remember the pin and its flags
_mapchecked.Put((Object)(_pos),(Object)(_data));
return "";
}
}
