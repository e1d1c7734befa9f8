/*
 * Holds a remote IBinder and the interface descriptor string that goes with it, both public and
 * mutable.
 */
package binder;

import android.os.IBinder;

public class BaseProxy {
    public IBinder remote;
    public String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
