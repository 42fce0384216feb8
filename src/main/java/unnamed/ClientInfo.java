package unnamed;

/** The name this client identifies itself by. */
public final class ClientInfo {
    /**
     * A compile-time constant, so its value is inlined into callers and changing it needs them
     * recompiled.
     */
    public static final String NAME = "MediaClient";

    private ClientInfo() {
    }
}
