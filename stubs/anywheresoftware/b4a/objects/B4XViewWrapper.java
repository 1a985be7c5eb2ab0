// Stand-in for the runtime's B4XViewWrapper: one wrapper over any JavaFX view, and XUI's panels,
// colours and message boxes.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.LayoutBuilder;
import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Labeled;
import javafx.scene.control.TextInputControl;
import javafx.scene.layout.Background;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    /** Loads Files/name.fxml into this panel, for the class behind ba. */
    public void LoadLayout(String name, BA ba) throws Exception {
        LayoutBuilder.loadLayout((Pane) getObject(), name, ba);
    }

    private Region region() {
        return (Region) getObject();
    }

    public double getTop() {
        return region().getLayoutY();
    }

    public double getWidth() {
        return region().getWidth();
    }

    public double getHeight() {
        return region().getHeight();
    }

    public void setHeight(double height) {
        region().setPrefHeight(height);
        region().resize(getWidth(), height);
    }

    public void AddView(Node view, double left, double top, double width, double height) {
        ((Pane) getObject()).getChildren().add(view);
        view.relocate(left, top);
        if (view instanceof Region r) {
            r.setPrefSize(width, height);
            r.resize(width, height);
        }
    }

    public void setColor(int color) {
        // The alpha bits of color are dropped here, unlike B4XView's Color, which keeps
        // transparency.
        region().setBackground(Background.fill(Color.rgb(color >> 16 & 255, color >> 8 & 255, color & 255)));
    }

    public B4XViewWrapper GetView(int index) {
        return (B4XViewWrapper) ConvertToWrapper(new B4XViewWrapper(), ((Pane) getObject()).getChildren().get(index));
    }

    public int getNumberOfViews() {
        return ((Pane) getObject()).getChildren().size();
    }

    public String getText() {
        return getObject() instanceof Labeled l ? l.getText() : ((TextInputControl) getObject()).getText();
    }

    public void setText(String text) {
        if (getObject() instanceof Labeled l)
            l.setText(text);
        else
            ((TextInputControl) getObject()).setText(text);
    }

    public boolean getChecked() {
        return ((CheckBox) getObject()).isSelected();
    }

    public void setTag(Object tag) {
        ((Node) getObject()).setUserData(tag);
    }

    public static class XUI {
        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            return (B4XViewWrapper) ConvertToWrapper(new B4XViewWrapper(), new Pane());
        }

        public int Color_RGB(int r, int g, int b) {
            return 0xff000000 | r << 16 | g << 8 | b;
        }

        /** Shows the message in a dialog and returns at once. */
        public void MsgboxAsync(BA ba, String message, String title) {
            // Returns nothing here and uses a plain JavaFX Alert. XUI's MsgboxAsync returns an
            // object the caller can wait for.
            Alert alert = new Alert(Alert.AlertType.NONE, message, ButtonType.OK);
            alert.setTitle(title);
            alert.show();
        }
    }
}
