package unnamed;

/** Holds the transport context reports are sent with. */
public final class TransportHolder {
    /**
     * Stored as given; its type is not checked.
     */
    public final Object context;

    public TransportHolder(Object context) {
        this.context = context;
    }
}
