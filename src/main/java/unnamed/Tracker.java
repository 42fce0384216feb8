package unnamed;

/** Records a crash and says how it was handled. */
public interface Tracker {
    /**
     * Called once per crash; the record says whether it counts as already handled.
     */
    CrashRecord track(Thread thread, Throwable throwable);
}
