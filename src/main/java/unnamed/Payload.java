package unnamed;

/** A kind-tagged pair of values handed along with an event, request or key. */
public final class Payload {
    /**
     * kind tells receivers how to read first and second.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public Payload(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
