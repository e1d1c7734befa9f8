/*
 * Single-method callback that is handed one c_2 object per onOption call.
 */
package core;

import androidx.camera.core.impl.c_2;

public interface CaptureCallback {
    void onOption(c_2 option);
}
