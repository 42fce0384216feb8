package unnamed;

/** What an analytics event is stamped with: the elapsed real time it was created at. */
public final class Envelope {
    public final long realtimeMs;

    /**
     * Elapsed real time in ms, not wall-clock time.
     */
    public Envelope(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
