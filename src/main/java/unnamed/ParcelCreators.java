/*
 * Rebuilds ErrorSavedState objects from a parcel, with or without a class loader, and makes arrays
 * of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of the saved states picked by kind (12: ErrorSavedState). */
@SuppressWarnings("rawtypes")
public final class ParcelCreators implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelCreators(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new ErrorSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Without a loader the state is built with null; newArray likewise always returns an
        // ErrorSavedState array.
        return new ErrorSavedState(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new ErrorSavedState[size];
    }
}
