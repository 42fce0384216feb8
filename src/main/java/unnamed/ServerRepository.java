package unnamed;

/** Holds the proxy of the bound remote service; null until the connection is made. */
public class ServerRepository {
    /**
     * Typed as Object; callers cast it and must check for null first.
     */
    public Object service;
}
