package unnamed;

/**
 * The process lifecycle: STARTED while any of the app's screens is started, RESUMED while one is
 * resumed, CREATED once all are stopped. The screens' BaseActivity reports to it.
 */
public final class AppLifecycle {
    public static final AppLifecycle instance = new AppLifecycle();

    /** Holds the current process state. */
    public static final class Registry {
        /**
         * Volatile so that reads without the lock see the latest state.
         */
        public volatile LifecycleState state = LifecycleState.INITIALIZED;
    }

    public final Registry registry = new Registry();
    private int started;
    private int resumed;

    public synchronized void activityStarted() {
        started++;
        update();
    }

    public synchronized void activityResumed() {
        resumed++;
        update();
    }

    public synchronized void activityPaused() {
        // Clamped at zero so an unmatched pause or stop cannot make the count negative.
        resumed = Math.max(0, resumed - 1);
        update();
    }

    public synchronized void activityStopped() {
        started = Math.max(0, started - 1);
        update();
    }

    private void update() {
        // RESUMED wins over STARTED. With neither count above zero the state is CREATED, never
        // INITIALIZED again.
        registry.state = resumed > 0 ? LifecycleState.RESUMED
                : started > 0 ? LifecycleState.STARTED : LifecycleState.CREATED;
    }
}
