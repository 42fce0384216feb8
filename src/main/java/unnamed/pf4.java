package unnamed;

// Tracks one operation: b records its outcome, m() gives its event
public final class pf4 {
    private final String name;
    /**
     * False until b is called, so m() before any b reports a failure.
     */
    private boolean success;

    public pf4(String name) {
        this.name = name;
    }

    public void b(boolean success) {
        this.success = success;
    }

    public sf4 m() {
        return new sf4(name, success);
    }
}
