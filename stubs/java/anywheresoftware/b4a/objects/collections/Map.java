// Replacement for the B4A runtime's Map: wraps a java.util.LinkedHashMap (keys keep their order).
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
    public void Initialize() {
        setObject(new LinkedHashMap<Object, Object>());
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    /** The value of key, null when there is none. */
    public Object Get(Object key) {
        return getObject().get(key);
    }
}
