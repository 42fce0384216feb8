package unnamed;

/** Receives a provider once a deferred provider has been given its delegate. */
public interface DeferredHandler {
    /**
     * Called with the provider once its delegate is in place.
     */
    void handle(Object provider);
}
