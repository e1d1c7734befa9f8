/*
 * Writes a possibly null Parcelable, so a reader must read the int flag first and read the value's
 * fields only after a 1.
 */
package binder;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelWriter {
    // A leading 1 marks a value, 0 a null.
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
