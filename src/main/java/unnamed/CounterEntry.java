package unnamed;

/** A registration to make: the source it came from and when (epoch milliseconds). */
public final class CounterEntry {
    public final int source;
    /**
     * Boxed, but the constructor always sets it, so it is never null.
     */
    public final Long timestamp;

    public CounterEntry(int source, long timestamp) {
        this.source = source;
        this.timestamp = timestamp;
    }
}
