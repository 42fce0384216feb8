package unnamed;

// A finished operation's event: its name and whether it succeeded
public final class sf4 {
    public final String a;
    /**
     * Whether the operation succeeded; false from a pf4 whose b was never called.
     */
    public final boolean b;

    public sf4(String name, boolean success) {
        this.a = name;
        this.b = success;
    }
}
