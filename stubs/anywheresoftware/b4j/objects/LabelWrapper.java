// Stand-in for the runtime's LabelWrapper over a JavaFX Label.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.scene.control.Label;

public class LabelWrapper extends AbsObjectWrapper<Label> {
    /**
     * The event name is ignored here. The runtime raises the label's events to subs with that
     * prefix.
     */
    public void Initialize(BA ba, String eventName) {
        setObject(new Label());
    }

    public void setText(String text) {
        getObject().setText(text);
    }

    public double getWidth() {
        return getObject().getWidth();
    }
}
