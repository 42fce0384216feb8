/*
 * Parcelable holding one int. writeToParcel opens an object header, writes a field header with
 * arguments 2 and 4 followed by the int, then closes the object header using the start position
 * that the opening call returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<IntParcelable> CREATOR =
            new ParcelCreator(6);
    public final int intValue;

    public IntParcelable(int intValue) {
        this.intValue = intValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = AdErrorFactory.beginObjectHeader(parcel, 20293);
        AdErrorFactory.writeHeader(parcel, 2, 4);
        parcel.writeInt(intValue);
        AdErrorFactory.finishObjectHeader(parcel, headerStart);
    }
}
