package unnamed;

/** Provides a value on request. */
public interface Supplier {
    /**
     * Answers the value each time it is asked.
     */
    Object provide();
}
