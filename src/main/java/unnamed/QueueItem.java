package unnamed;

/** An item of an ItemQueue; drainAll asks that everything still queued be submitted if it fails. */
public final class QueueItem {
    /**
     * request and drainAll are fixed at construction; only result changes later.
     */
    public final Object request;
    public final boolean drainAll;
    /** What the item came to once complete. */
    public volatile QueueEntry result;

    public QueueItem(Object request, boolean drainAll) {
        this.request = request;
        this.drainAll = drainAll;
    }
}
