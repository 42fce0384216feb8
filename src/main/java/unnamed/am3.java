package unnamed;

// Ad event of a kind with its payload; kind 2 is a paid event with a y26
public final class am3 {
    public final int kind;
    /**
     * Payload type depends on kind; cast to y26 only when kind is 2.
     */
    public final Object payload;

    public am3(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
