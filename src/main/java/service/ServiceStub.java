/*
 * Proxy over a remote IBinder whose descriptor is always the fixed DESCRIPTOR constant.
 */
package service;

import android.os.IBinder;
import binder.BaseProxy;

public class ServiceStub extends BaseProxy {
    // The interface token that the remote end checks.
    public static final String DESCRIPTOR = "service.ServiceStub";

    public ServiceStub(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
