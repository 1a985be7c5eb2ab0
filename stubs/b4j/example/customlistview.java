// Stand-in for the library module customlistview: a vertical scrolling list of panels, built in the base
// view that the layout hands it.
package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import javafx.scene.Node;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;

public class customlistview {
    private final VBox items = new VBox();

    public void _designercreateview(B4XViewWrapper base) {
        Pane pane = (Pane) base.getObject();
        ScrollPane scroll = new ScrollPane(items);
        scroll.prefWidthProperty().bind(pane.widthProperty());
        scroll.prefHeightProperty().bind(pane.heightProperty());
        pane.getChildren().add(scroll);
    }

    public void _add(B4XViewWrapper panel, Object value) {
        items.getChildren().add((Node) panel.getObject());
    }

    public int _getsize() {
        return items.getChildren().size();
    }

    public B4XViewWrapper _getpanel(int index) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), items.getChildren().get(index));
    }
}
