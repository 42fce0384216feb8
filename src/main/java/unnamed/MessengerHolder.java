package unnamed;

/** Holds the mediation adapter whose load results are relayed. */
public final class MessengerHolder {
    /**
     * Typed as Object, so callers cast to the adapter type.
     */
    public final Object adapter;

    public MessengerHolder(Object adapter) {
        this.adapter = adapter;
    }
}
