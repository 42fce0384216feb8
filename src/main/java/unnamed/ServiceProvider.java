package unnamed;

/** Provides a remote service's client and the source of its auth tokens. */
public interface ServiceProvider {
    /**
     * Typed as Object, so callers cast the client to its concrete type.
     */
    Object getClient();

    TokenProvider getTokenSource();
}
