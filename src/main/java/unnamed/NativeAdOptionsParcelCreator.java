/*
 * Rebuilds a VideoOptionsParcel or a NativeAdOptionsParcel, chosen by kind, from a parcel of
 * tagged fields. Fields are read by id until the recorded end position, so their order in the
 * parcel does not matter, and checkEnd is then called with that end position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Creator of the native-ad option parcels by kind: 1 VideoOptionsParcel, 2 NativeAdOptionsParcel. */
public final class NativeAdOptionsParcelCreator implements Parcelable.Creator {
    public final int kind;

    public NativeAdOptionsParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = AbstractParcelable.readObjectEnd(in);
        // Fields by id; ints and booleans both travel as ints.
        int[] values = new int[12];
        VideoOptionsParcel video = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int id = AbstractParcelable.fieldId(header);
            // Only kind 2 reads id 6 as a nested video parcel; for kind 1, id 6 is stored in
            // values[6], which its constructor call never reads.
            if (kind == 2 && id == 6) {
                video = AbstractParcelable.readParcelable(in, header, VideoOptionsParcel.CREATOR);
            } else if (id >= 1 && id <= 11) {
                // Ids outside 1 to 11 are skipped. An absent id keeps 0, which becomes false or 0
                // in the built object.
                values[id] = AbstractParcelable.readInt(in, header);
            } else {
                AbstractParcelable.skipField(in, header);
            }
        }
        AbstractParcelable.checkEnd(in, end);
        if (kind == 1) {
            return new VideoOptionsParcel(values[2] != 0, values[3] != 0, values[4] != 0);
        }
        return new NativeAdOptionsParcel(values[1], values[2] != 0, values[3], values[4] != 0, values[5], video,
                values[7] != 0, values[8], values[9], values[10] != 0, values[11]);
    }

    @Override
    public final Object[] newArray(int size) {
        return kind == 1 ? new VideoOptionsParcel[size] : new NativeAdOptionsParcel[size];
    }
}
