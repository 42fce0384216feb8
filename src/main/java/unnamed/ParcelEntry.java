/*
 * Carries a single Bundle through a parcel; the creator and writeToParcel each handle only that
 * bundle, so what is written and what is read stay in step.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A bundle of data sent over a binder as one parcelable entry. */
public final class ParcelEntry implements Parcelable {
    public static final Creator<ParcelEntry> CREATOR = new Creator<ParcelEntry>() {
        @Override
        public ParcelEntry createFromParcel(Parcel source) {
            // Reads with this class's loader so parcelable classes inside the bundle can be found
            // when it is unpacked.
            return new ParcelEntry(source.readBundle(ParcelEntry.class.getClassLoader()));
        }

        @Override
        public ParcelEntry[] newArray(int size) {
            return new ParcelEntry[size];
        }
    };

    public final Bundle data;

    public ParcelEntry(Bundle data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // 0 means no special objects, such as file descriptors, are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }
}
