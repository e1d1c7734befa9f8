// Plain stand-in for the remote service on the device: it keeps each message it is sent.
package device;

import android.os.Binder;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;
import service.ServiceStub;

public class RemoteService extends Binder {
    public List<String> messages = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(ServiceStub.DESCRIPTOR);
        messages.add(data.readInt() == 0 ? null : data.readString());
        return true;
    }
}
