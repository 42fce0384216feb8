package unnamed;

/** One value shared between threads; kind is the merged-class id its creator passes. */
public final class SharedValue {
    public final int kind;
    /**
     * volatile so a write on one thread is seen by later reads on other threads.
     */
    public volatile Object value;

    public SharedValue(int kind) {
        this.kind = kind;
    }
}
