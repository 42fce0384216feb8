package unnamed;

/** States of a channel's close-handler slot, besides holding a handler. */
public final class HandlerStates {
    /** The channel closed before any handler was registered. */
    public static final FlowResult UNREGISTERED = new FlowResult("CLOSE_HANDLER_CLOSED");
    /** A handler was registered and has been run. */
    public static final FlowResult INVOKED = new FlowResult("CLOSE_HANDLER_INVOKED");

    /**
     * Only a holder for the two shared states; never instantiated.
     */
    private HandlerStates() {
    }
}
