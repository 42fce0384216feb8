package unnamed;

/** The ad request that a crypto or resolver call serves. */
public final class RequestContext {
    /**
     * Fixed at construction.
     */
    public final Object request;

    public RequestContext(Object request) {
        this.request = request;
    }
}
