package unnamed;

/** The battery status signal: the charging status and the plug type, -1 each when unknown. */
public final class StatusSignal {
    public final int status;
    public final int plugged;

    /**
     * Values are kept as given; -1 marks an unknown status or plug.
     */
    public StatusSignal(int status, int plugged) {
        this.status = status;
        this.plugged = plugged;
    }
}
