package unnamed;

/**
 * A persisted installation: its id and registration status (1 not generated, 2 attempt migration,
 * 3 unregistered, 4 registered, 5 registration error).
 */
public final class InstallationEntry {
    public final String id;
    /**
     * Meant to be one of 1 to 5 as listed above; nothing here rejects other values.
     */
    public final int status;

    public InstallationEntry(String id, int status) {
        this.id = id;
        this.status = status;
    }
}
