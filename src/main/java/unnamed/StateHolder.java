package unnamed;

import android.view.View;

public abstract class StateHolder {
    // The state in force, the one waiting to replace it, and the view enabled while it runs.
    public Object current;
    public Object pending;
    public View state;

    public abstract boolean isEnabled();

    public abstract Policy getPolicy();

    public abstract boolean isRunning();
}
