// Stand-in for the camera library's read-only config interface.
package androidx.camera.core.impl;

import core.CaptureCallback;
import java.util.Set;

public interface z0_2 {
    Object B(c_2 key, d0_2 priority);
    Set E(c_2 key);
    d0_2 U(c_2 key);
    Set k();
    Object W(c_2 key, Object defaultValue);
    Object e(c_2 key);
    boolean m(c_2 key);
    e0_2 P();
    void q(CaptureCallback callback);
}
