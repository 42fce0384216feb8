package unnamed;

/** Holds the analytics client whose dispatcher sends the owner's events. */
public final class ClientHolder {

    /** An analytics client: its event dispatcher. */
    public static final class Client {
        /**
         * Fixed at construction, so a client sends through one dispatcher for its whole life.
         */
        public final Dispatcher dispatcher;

        public Client(Dispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }
    }

    public final Client client;

    public ClientHolder(Client client) {
        this.client = client;
    }
}
