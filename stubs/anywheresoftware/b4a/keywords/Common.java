// Stand-in for the runtime's Common keywords: logging, string formatting, lists from arrays, Sender.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
    public static final String CRLF = "\n";
    public static final boolean True = true;
    public static final boolean False = false;

    public static void Log(String message) {
        System.out.println(message);
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format is ignored here. The runtime applies the number or date format that it names.
        return String.valueOf(value);
    }

    public static List ArrayToList(Object[] array) {
        return (List) AbsObjectWrapper.ConvertToWrapper(new List(), new ArrayList<Object>(Arrays.asList(array)));
    }

    public static List ArrayToList(int[] array) {
        return ArrayToList(Arrays.stream(array).boxed().toArray());
    }

    /** The view whose event is running. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static int Asc(char c) {
        return c;
    }
}
