package unnamed;

/** Makes ad-request tasks that are done from the start with their value. */
public final class TaskFactory {
    /**
     * No work is scheduled; the value, null included, goes into an already-done task.
     */
    public static AdResult completed(Object value) {
        return new CompletedFuture(value);
    }
}
