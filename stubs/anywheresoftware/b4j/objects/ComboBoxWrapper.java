// Stand-in for the runtime's ComboBoxWrapper over a JavaFX ComboBox.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.ComboBox;

@SuppressWarnings("rawtypes")
public class ComboBoxWrapper extends AbsObjectWrapper<ComboBox> {
    /** The combo box's own item list. */
    public List getItems() {
        return (List) ConvertToWrapper(new List(), getObject().getItems());
    }
}
