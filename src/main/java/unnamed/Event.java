package unnamed;

/** An analytics event: its envelope, count and time. */
public final class Event {
    public final Envelope envelope;
    public final int code;
    public final long timestamp;

    /**
     * All three values are stored as given.
     */
    public Event(Envelope envelope, int code, long timestamp) {
        this.envelope = envelope;
        this.code = code;
        this.timestamp = timestamp;
    }
}
