package unnamed;

/** Provides the ad object a session is bound to. */
public interface SessionFactory extends LazyProvider {
    /**
     * Narrows LazyProvider's get to return an AdObject.
     */
    AdObject get();
}
