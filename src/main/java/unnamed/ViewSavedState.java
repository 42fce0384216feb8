package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/** A view's saved state on top of its superclass's (the platform's AbsSavedState). */
public abstract class ViewSavedState extends AbsSavedState {
    /**
     * superState is what the superclass saved; AbsSavedState keeps it so getSuperState() can hand
     * it back.
     */
    protected ViewSavedState(Parcelable superState) {
        super(superState);
    }

    // flags is unused: the state is read the same way whatever the parcel was written with.
    protected ViewSavedState(Parcel source, int flags) {
        super(source);
    }
}
