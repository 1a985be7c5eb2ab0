// Stand-in for the runtime's CheckboxWrapper over a JavaFX CheckBox.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.scene.control.CheckBox;

public class CheckboxWrapper extends AbsObjectWrapper<CheckBox> {
    public void Initialize(BA ba, String eventName) {
        setObject(new CheckBox());
    }

    public boolean getChecked() {
        return getObject().isSelected();
    }
}
