// Stand-in for the runtime's FxBA: the BA of a JavaFX class module; the package names its layout scripts.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;

public class FxBA extends BA {
    public final String packageName;

    public FxBA(String packageName, String className, Object eventsTarget) {
        super(eventsTarget);
        this.packageName = packageName;
    }
}
