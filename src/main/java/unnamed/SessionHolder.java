package unnamed;

/** Holds a session manager. */
public final class SessionHolder {
    /**
     * Typed as Object, so any manager type can be held.
     */
    public final Object manager;

    public SessionHolder(Object manager) {
        this.manager = manager;
    }
}
