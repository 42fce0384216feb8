package unnamed;

// A method's catch table, each entry a jm; r is the empty table
public final class km extends mb0 {
    public static final km r = new km(0);

    static {
        // Freezes the shared empty table so it stays empty for every user.
        r.p = false;
    }

    public km(int size) {
        super(size);
    }
}
