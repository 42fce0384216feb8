package unnamed;

/** Supplies a value. */
public interface ValueSupplier {
    Object get();

    /**
     * Only calls get, so nothing is cached.
     */
    default Object compute() {
        return get();
    }
}
