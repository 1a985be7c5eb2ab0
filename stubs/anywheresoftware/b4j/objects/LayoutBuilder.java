// Stand-in for the runtime's layout loader: reads Files/<name>.fxml into a panel, puts each view into the
// field of its id in the class behind the BA, wires the events that class has subs for, and runs the
// layout's designer script.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputControl;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;

public class LayoutBuilder {
    /** The views of a layout by id, as its designer script sees them. */
    public static class LayoutData {
        private final HashMap<String, ViewData> views = new HashMap<>();

        public ViewData get(String id) {
            return views.get(id);
        }
    }

    /** Position and preferred size of one view. */
    public static class ViewData {
        private final Region view;

        ViewData(Region view) {
            this.view = view;
        }

        public double getLeft() {
            return view.getLayoutX();
        }

        public void setLeft(double left) {
            view.setLayoutX(left);
        }

        public double getTop() {
            return view.getLayoutY();
        }

        public void setTop(double top) {
            view.setLayoutY(top);
        }

        public double getPrefWidth() {
            return view.getPrefWidth();
        }

        public void setPrefWidth(double width) {
            view.setPrefWidth(width);
        }

        public double getPrefHeight() {
            return view.getPrefHeight();
        }

        public void setPrefHeight(double height) {
            view.setPrefHeight(height);
        }
    }

    public static void loadLayout(Pane panel, String name, BA ba) throws Exception {
        // Reads an FXML file here. The runtime loads the designer's own .bjl layout files.
        Pane layout = FXMLLoader.load(LayoutBuilder.class.getResource("/Files/" + name + ".fxml"));
        ArrayList<Node> views = new ArrayList<>(layout.getChildren());
        panel.getChildren().addAll(views);
        LayoutData data = new LayoutData();
        for (Node view : views) {
            String id = view.getId();
            if (id == null)
                continue;
            data.views.put(id, new ViewData((Region) view));
            putInField(ba.eventsTarget, id, view);
            wireEvents(ba, id, view);
        }
        Class<?> script;
        try {
            script = Class.forName(((FxBA) ba).packageName + ".designerscripts.LS_" + name);
        } catch (ClassNotFoundException e) {
            script = null; // a layout without a designer script
        }
        if (script != null)
            script.getMethod("LS_general", LayoutData.class, int.class, int.class, float.class)
                    .invoke(null, data, (int) panel.getWidth(), (int) panel.getHeight(), 1f);
        for (Node view : views)
            view.autosize();
    }

    /** A view wrapper field gets the view; a custom view field builds itself in it. */
    private static void putInField(Object target, String id, Node view) throws Exception {
        Field field;
        try {
            field = target.getClass().getField("_" + id);
        } catch (NoSuchFieldException e) {
            return;
        }
        B4XViewWrapper wrapper = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), view);
        // A custom view gets only its base panel here. The runtime's DesignerCreateView also
        // passes a label and a map of the view's designer properties.
        if (field.getType() == B4XViewWrapper.class)
            field.set(target, wrapper);
        else
            field.getType().getMethod("_designercreateview", B4XViewWrapper.class).invoke(field.get(target), wrapper);
    }

    private static void wireEvents(BA ba, String id, Node view) {
        String prefix = id + "_";
        // Only these seven events are wired here. The runtime also raises others, such as mouse
        // presses and clicks, for subs that exist.
        if (ba.htSubs.containsKey(prefix + "click") && view instanceof ButtonBase button)
            button.setOnAction(e -> ba.raiseEvent2(view, false, prefix + "click", false));
        if (ba.htSubs.containsKey(prefix + "action") && view instanceof TextField field)
            field.setOnAction(e -> ba.raiseEvent2(view, false, prefix + "action", false));
        if (ba.htSubs.containsKey(prefix + "selectedindexchanged") && view instanceof ComboBox<?> combo)
            combo.getSelectionModel().selectedIndexProperty().addListener((o, old, index) -> ba.raiseEvent2(view, false,
                    prefix + "selectedindexchanged", false, index.intValue(),
                    index.intValue() < 0 ? null : combo.getItems().get(index.intValue())));
        if (ba.htSubs.containsKey(prefix + "textchanged") && view instanceof TextInputControl text)
            text.textProperty().addListener((o, old, now) -> ba.raiseEvent2(view, false, prefix + "textchanged", false, old, now));
        if (ba.htSubs.containsKey(prefix + "focuschanged"))
            view.focusedProperty().addListener((o, old, now) -> ba.raiseEvent2(view, false, prefix + "focuschanged", false, now));
        if (ba.htSubs.containsKey(prefix + "mousemoved"))
            view.setOnMouseMoved(e -> ba.raiseEvent2(view, false, prefix + "mousemoved", false,
                    AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.MouseEventWrapper(), e)));
        if (ba.htSubs.containsKey(prefix + "mouseexited"))
            view.setOnMouseExited(e -> ba.raiseEvent2(view, false, prefix + "mouseexited", false,
                    AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.MouseEventWrapper(), e)));
    }
}
