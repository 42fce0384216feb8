package unnamed;

/** Provides a value on request. */
public interface ProviderListener {
    /**
     * Returns the value on request.
     */
    Object get();
}
