/*
 * Rebuilds TextSavedState objects from a parcel and makes arrays of them; both methods return
 * TextSavedState whatever value kind holds.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of the saved states picked by kind (5: TextSavedState). */
@SuppressWarnings("rawtypes")
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new TextSavedState(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new TextSavedState[size];
    }
}
