// Stand-in for the B4A runtime (not served anywhere): Map, a wrapper of an insertion-ordered MyMap.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {
    /** The map object itself; JSONParser stores nested JSON objects as MyMap values. */
    public static class MyMap extends LinkedHashMap<Object, Object> {
    }

    /** The value stored for key, or null when there is none. */
    public Object Get(Object key) {
        return getObject().get(key);
    }
}
