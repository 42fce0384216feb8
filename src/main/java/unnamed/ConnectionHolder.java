package unnamed;

/** A failed connection waiting for resolution, with the id of the client that failed. */
public final class ConnectionHolder {
    public final ConnectionOutcome result;
    /**
     * The id of the client whose connection failed.
     */
    public final int clientId;

    public ConnectionHolder(ConnectionOutcome result, int clientId) {
        this.result = result;
        this.clientId = clientId;
    }
}
