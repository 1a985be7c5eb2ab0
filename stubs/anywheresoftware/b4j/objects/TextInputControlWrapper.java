// Stand-in for the runtime's TextInputControlWrapper: its TextFieldWrapper over a JavaFX TextField.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.scene.control.TextField;

public class TextInputControlWrapper {
    public static class TextFieldWrapper extends AbsObjectWrapper<TextField> {
        /**
         * The event name is ignored here. The runtime wires the field's events, such as
         * TextChanged and Action, by it.
         */
        public void Initialize(BA ba, String eventName) {
            setObject(new TextField());
        }

        public String getText() {
            return getObject().getText();
        }

        public void setText(String text) {
            getObject().setText(text);
        }
    }
}
