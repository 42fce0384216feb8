package unnamed;

/** Creates its value from the factory on first use and keeps it. */
public final class StoreProvider {
    public final StoreFactory factory;
    public Object value;

    public StoreProvider(StoreFactory factory) {
        this.factory = factory;
    }

    /**
     * Synchronized so only one value is created; a null result is tried again on the next call.
     */
    public final synchronized Object get() {
        if (value == null) {
            value = factory.create();
        }
        return value;
    }
}
