/*
 * View saved state that adds one text string, written after the parent's data and read back in the
 * same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/**
 * A saved state holding a text value.
 */
public final class TextSavedState extends ViewSavedState {

    public static final Parcelable.Creator<TextSavedState> CREATOR = new ParcelableCreator(5);

    public String text;

    public TextSavedState(Parcel source) {
        // The parent must consume its data first, because text is read after it from the same
        // parcel.
        super(source, 0);
        this.text = source.readString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.text);
    }

    public TextSavedState() {
        // Starts from the empty superstate with text left null.
        super(AbsSavedState.EMPTY_STATE);
    }

}
