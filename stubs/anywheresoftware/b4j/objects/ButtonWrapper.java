// Stand-in for the runtime's ButtonWrapper over a JavaFX Button.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.scene.control.Button;

public class ButtonWrapper extends AbsObjectWrapper<Button> {
    public void setText(String text) {
        getObject().setText(text);
    }
}
