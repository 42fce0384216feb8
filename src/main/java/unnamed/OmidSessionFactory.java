package unnamed;

/** Provides an open-measurement session. */
public interface OmidSessionFactory extends LazyProvider {
    /**
     * Narrows the result to OmidSession, so callers need no cast.
     */
    OmidSession get();
}
