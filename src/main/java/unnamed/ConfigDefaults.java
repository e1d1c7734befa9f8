/*
 * Both helpers read from the e0_2 that config.P() returns, not from config's own methods.
 */
package unnamed;

import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.z0_2;

public class ConfigDefaults {
    public static Object retrieve(z0_2 config, c_2 key) {
        return config.P().e(key);
    }

    public static boolean contains(z0_2 config, c_2 key) {
        return config.P().m(key);
    }
}
