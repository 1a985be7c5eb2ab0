// Stand-in for the runtime's NodeWrapper: its MouseEventWrapper, the argument of mouse events.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.scene.input.MouseEvent;

public class NodeWrapper {
    public static class MouseEventWrapper extends AbsObjectWrapper<MouseEvent> {
    }
}
