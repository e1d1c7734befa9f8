/*
 * Wraps an IBinder and builds a fresh ServiceStub proxy over it on every getService call.
 */
package service;

import android.os.IBinder;
import com.google.android.gms.common.internal.a_2;

public class ServiceClient extends a_2 {
    public IBinder binder;

    public ServiceClient(IBinder binder) {
        this.binder = binder;
    }

    public ServiceStub getService() {
        return new ServiceStub(binder);
    }
}
