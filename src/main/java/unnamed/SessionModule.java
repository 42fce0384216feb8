package unnamed;

/** Supplies the listener and result builder of the sessions a component creates. */
public final class SessionModule {
    public final Session.Listener listener;
    public final Session.ResultBuilder builder;

    /**
     * Every session created from this module shares this listener and builder.
     */
    public SessionModule(Session.Listener listener, Session.ResultBuilder builder) {
        this.listener = listener;
        this.builder = builder;
    }
}
