package unnamed;

/** The event that tells a dispatch listener its dispatch took place. */
public final class ListenerEvent {
    public final DispatchListener listener;

    /**
     * The event holds only its listener and carries no result of its own.
     */
    public ListenerEvent(DispatchListener listener) {
        this.listener = listener;
    }
}
