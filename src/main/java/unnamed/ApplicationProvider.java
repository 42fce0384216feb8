package unnamed;

/** Gives a holder of the application context. */
public interface ApplicationProvider {
    /**
     * Returns Object, so callers cast it to what they expect.
     */
    Object getAppContext();
}
