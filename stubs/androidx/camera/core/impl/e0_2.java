// Small working replacement for the camera library's config: each key's values by priority.
package androidx.camera.core.impl;

import core.CaptureCallback;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps each key's values in an EnumMap by priority; lookups without a priority take the entry
 * that comes first in d0_2's declaration order, and a missing key or priority throws
 * IllegalArgumentException.
 */
public class e0_2 {
    // An EnumMap's first key is the key's highest priority.
    public Map<c_2, EnumMap<d0_2, Object>> options = new HashMap<>();

    public Object e(c_2 key) {
        return B(key, U(key));
    }

    public boolean m(c_2 key) {
        return options.containsKey(key);
    }

    public Object W(c_2 key, Object defaultValue) {
        return m(key) ? e(key) : defaultValue;
    }

    public Object B(c_2 key, d0_2 priority) {
        if (!E(key).contains(priority)) {
            throw new IllegalArgumentException("Option does not exist at " + priority);
        }
        return options.get(key).get(priority);
    }

    public d0_2 U(c_2 key) {
        if (E(key).isEmpty()) {
            throw new IllegalArgumentException("Option does not exist");
        }
        return options.get(key).keySet().iterator().next();
    }

    public Set E(c_2 key) {
        return m(key) ? options.get(key).keySet() : Collections.emptySet();
    }

    public Set k() {
        return options.keySet();
    }

    public void q(CaptureCallback callback) {
        for (c_2 key : options.keySet()) {
            callback.onOption(key);
        }
    }
}
