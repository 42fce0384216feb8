package unnamed;

/** A value computed later: its completion is told to subscribers, and once complete it can be read. */
public interface Deferred {
    /** Calls the handler with the failure cause (null on success) when this completes, or at once if it has. */
    void subscribe(boolean onCancelling, Listener handler);

    /** The value it completed with; it must have completed. */
    Object getCompleted();
}
