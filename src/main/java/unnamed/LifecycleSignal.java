package unnamed;

import androidx.lifecycle.Lifecycle;

/** The lifecycle events the process lifecycle owner hands its registry. */
public final class LifecycleSignal {
    /**
     * Aliases of the AndroidX constants, so they compare equal to Lifecycle.Event values.
     */
    public static final Lifecycle.Event ON_RESUME = Lifecycle.Event.ON_RESUME;
    public static final Lifecycle.Event ON_STOP = Lifecycle.Event.ON_STOP;

    private LifecycleSignal() {
    }
}
