package unnamed;

/** Lifecycle states in rising order, so compareTo tells "at least STARTED". */
public enum LifecycleState {
    /**
     * Keep this order; reordering would break the compareTo checks.
     */
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
