package collection;

import java.util.HashMap;

// android.util.ArrayMap is final, so the map extends HashMap.
public class CompactMap extends HashMap<String, Integer> {
}
