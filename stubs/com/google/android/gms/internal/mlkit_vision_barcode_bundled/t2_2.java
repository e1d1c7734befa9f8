// Stand-in for the barcode library's null checks.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class t2_2 {
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " is null");
        }
    }

    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
