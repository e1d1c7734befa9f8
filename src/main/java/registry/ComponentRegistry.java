/*
 * Answers lookups from a HashMap keyed by exact Class and filled through components; a class that
 * was never put gives null.
 */
package registry;

import java.util.HashMap;
import java.util.Map;
import lookup.ComponentLookup;

public class ComponentRegistry implements ComponentLookup {
    public static final ComponentRegistry INSTANCE = new ComponentRegistry();
    public final Map<Class, Object> components = new HashMap<>();

    @Override
    public Object get(Class type) {
        return components.get(type);
    }
}
