/*
 * Parcelable that carries a single string, written with writeString so a reader uses readString;
 * describeContents returns 0 because it holds no file descriptors.
 */
package payload;

import android.os.Parcel;
import android.os.Parcelable;

public class OutgoingMessage implements Parcelable {
    public String text;

    public OutgoingMessage(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
