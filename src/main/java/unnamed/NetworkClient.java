package unnamed;

/** Sends the ads diagnostic events: each new event is sent once its parameters are put. */
public interface NetworkClient {
    /**
     * Each call starts a separate event; its parameters go on the returned builder.
     */
    EventBuilder newEvent();
}
