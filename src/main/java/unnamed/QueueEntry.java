package unnamed;

/** The result a queued item completed with. */
public final class QueueEntry {
    /**
     * Set once at construction; a QueueItem's result holds one of these.
     */
    public final Object value;

    public QueueEntry(Object value) {
        this.value = value;
    }
}
