/*
 * Forwards an error message and a throwable to Android's Log.e under the given tag.
 */
package logging;

import android.util.Log;

public class Logger {
    public static void error(String tag, String message, Throwable th) {
        Log.e(tag, message, th);
    }
}
