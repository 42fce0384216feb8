/*
 * Rebuilds one of three parcelable types from a field-tagged parcel. It reads fields until the
 * object's end position, keeps those that belong to its kind, skips the rest, and then constructs
 * the object from what it kept.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of the safe-parcelable classes, chosen by kind: 5 AdVersion, 6 IntParcelable,
 * 28 AnalyticsBundle. Unknown field ids are skipped.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // end is the parcel position where this object's fields stop, and the loop runs only while
        // the position is before it.
        int end = AbstractParcelable.readObjectEnd(in);
        String versionName = null;
        int first = 0;
        int second = 0;
        boolean flagA = false;
        boolean flagB = false;
        // Fields missing from the parcel keep these defaults: null, 0 or false.
        Bundle bundle = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // Each field begins with a header int; the id is taken from it, and the whole header
            // is passed on to the field reader.
            int id = AbstractParcelable.fieldId(header);
            if (kind == 5 && id == 2) {
                versionName = AbstractParcelable.readString(in, header);
            } else if ((kind == 5 && id == 3) || (kind == 6 && id == 2)) {
                first = AbstractParcelable.readInt(in, header);
            } else if (kind == 5 && id == 4) {
                second = AbstractParcelable.readInt(in, header);
            } else if (kind == 5 && id == 5) {
                flagA = AbstractParcelable.readBoolean(in, header);
            } else if (kind == 5 && id == 6) {
                flagB = AbstractParcelable.readBoolean(in, header);
            } else if (kind == 28 && id == 2) {
                bundle = AbstractParcelable.readBundle(in, header);
            } else {
                // Ids that do not belong to this kind are skipped, such as id 3 in a kind 6
                // parcel.
                AbstractParcelable.skipField(in, header);
            }
        }
        AbstractParcelable.checkEnd(in, end);
        switch (kind) {
            case 5:
                return new AdVersion(versionName, first, second, flagA, flagB);
            case 6:
                return new IntParcelable(first);
            // Any kind other than 5 or 6 builds an AnalyticsBundle, the same choice newArray
            // makes.
            default:
                return new AnalyticsBundle(bundle);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 5:
                return new AdVersion[size];
            case 6:
                return new IntParcelable[size];
            default:
                return new AnalyticsBundle[size];
        }
    }
}
