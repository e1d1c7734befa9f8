// Plain stand-in for the device's window-layout extension: it keeps the listeners it is given.
package device;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class WindowExtension {
    public List<Consumer> listeners = new ArrayList<>();

    public void addWindowLayoutInfoListener(Activity activity, Consumer consumer) {
        listeners.add(consumer);
    }

    public void removeWindowLayoutInfoListener(Consumer consumer) {
        listeners.remove(consumer);
    }
}
