package unnamed;

/** Something running that can be cancelled. */
public interface CancellableTask {
    /**
     * Stops the work.
     */
    void cancel();
}
