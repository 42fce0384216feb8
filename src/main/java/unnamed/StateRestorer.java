package unnamed;

import android.os.Parcelable;

/**
 * Restores state from a previously saved {@link Parcelable}.
 */
public abstract class StateRestorer {
    public abstract void restoreState(Parcelable state);
}
