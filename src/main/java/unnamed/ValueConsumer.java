package unnamed;

/** Accepts a value. */
public interface ValueConsumer {
    /**
     * The value is untyped, so implementations cast it.
     */
    void onPageChanged(Object value);
}
