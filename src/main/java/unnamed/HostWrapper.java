package unnamed;

/** A view action's host: wraps the core that owns the event dispatcher. */
public final class HostWrapper {
    /** The host's core parts. */
    public static final class Core {
        public final EventDispatcher dispatcher;

        public Core(EventDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }
    }

    /**
     * Final, so a host keeps one core, and with it one event dispatcher, for its whole life.
     */
    public final Core core;

    public HostWrapper(Core core) {
        this.core = core;
    }
}
