package unnamed;

/** Told of load events. */
public interface EventCallback {
    /**
     * Receives each event's EventInfo exactly as it was reported.
     */
    void onEvent(EventInfo event);
}
