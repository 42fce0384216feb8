package unnamed;

/** Names one queued item and records how it ended: completed, or failed with a cause. */
public final class ItemKey {
    public final String name;
    public volatile boolean done;
    public volatile Throwable failure;

    public ItemKey(String name) {
        this.name = name;
    }

    /**
     * Synchronized with fail, so the two do not interleave.
     */
    public synchronized void complete() {
        done = true;
    }

    public synchronized void fail(Throwable cause) {
        // A failure also counts as done; failure stays null after complete.
        done = true;
        failure = cause;
    }
}
