package unnamed;

/**
 * Merged holder. As the navigation bar's centre-button listener, activity and hostActivity are
 * the client screen (ClickDispatcher kind 23). Other users keep other pairs and a kind.
 */
public final class ServerHolder implements NavigationClickListener {
    public final int kind;
    public final Object activity;
    public final Object hostActivity;
    public final Object extra;
    public final boolean flag;

    public ServerHolder(Object activity, Object hostActivity, int kind, boolean flag) {
        this.kind = kind;
        this.activity = activity;
        this.hostActivity = hostActivity;
        // This constructor never sets an extra, and the other leaves flag false.
        this.extra = null;
        this.flag = flag;
    }

    /**
     * Here owner is kept as activity, first as hostActivity and second as extra.
     */
    public ServerHolder(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.activity = owner;
        this.hostActivity = first;
        this.extra = second;
        this.flag = false;
    }
}
