package unnamed;

// Catch handlers of one code range, each an hm; r is the empty list
public final class im extends mb0 {
    public static final im r = new im(0);

    static {
        // Freezes the shared empty list so no caller can add handlers to it.
        r.p = false;
    }

    public im(int size) {
        super(size);
    }
}
