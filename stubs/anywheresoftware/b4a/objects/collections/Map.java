// Stand-in for the runtime's Map: a map that keeps its keys in insertion order.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Map {
    private LinkedHashMap<Object, Object> map;

    /**
     * Other methods called before this throw NullPointerException; the runtime reports an
     * uninitialized object.
     */
    public void Initialize() {
        map = new LinkedHashMap<>();
    }

    public void Clear() {
        map.clear();
    }

    public void Put(Object key, Object value) {
        map.put(key, value);
    }

    public Object Get(Object key) {
        return map.get(key);
    }

    public int getSize() {
        return map.size();
    }

    public Object GetKeyAt(int index) {
        return new ArrayList<>(map.keySet()).get(index);
    }

    public Object GetValueAt(int index) {
        return new ArrayList<>(map.values()).get(index);
    }
}
