package unnamed;

/** Told when a dispatch it asked for takes place. */
public interface DispatchListener {
    /**
     * Called on the thread that sends the event.
     */
    void onDispatched(ListenerEvent event);
}
