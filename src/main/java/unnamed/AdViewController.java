package unnamed;

import android.view.View;

/** An ad view and its load state (for example 1 loading, 2 loaded, 6 shown); view is guarded by this. */
public final class AdViewController {
    public View view;
    /**
     * Volatile, so state is read without the lock that guards view.
     */
    public volatile int state;

    public int getState() {
        return state;
    }
}
