// Stand-in for the runtime's BA: a page object's sub table, event raising and value conversions.
package anywheresoftware.b4a;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** Subs of the class behind this BA, by lower-case name without the leading underscore. */
    public HashMap<String, Method> htSubs;
    /** The page object whose subs and fields the events and layouts reach. */
    public final Object eventsTarget;

    public BA(Object eventsTarget) {
        this.eventsTarget = eventsTarget;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods())
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(), m);
    }

    /** Runs the sub named by event with the sender set: the class's own callSub first, then its sub table. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
            Object... params) {
        try {
            senderHolder.set(sender);
            if (eventsTarget instanceof SubDelegator d) {
                Object r = d.callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs.get(event.toLowerCase());
            if (m == null) {
                if (throwErrorIfMissing)
                    throw new RuntimeException("Sub not found: " + event);
                return null;
            }
            return m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    /** "[field=value, ...]" over the public fields of a type. */
    public static String TypeToString(Object o, boolean isB4XType) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            try {
                Object v = f.get(o);
                if (sb.length() > 1)
                    sb.append(", ");
                sb.append(f.getName()).append('=').append(v instanceof boolean[] b ? java.util.Arrays.toString(b) : v);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character c ? c : String.valueOf(o).charAt(0);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number n ? n.doubleValue() : Double.parseDouble(String.valueOf(o));
    }
}
