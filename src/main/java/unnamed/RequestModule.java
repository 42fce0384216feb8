package unnamed;

/** The request side of an ad graph: its request context, config and extras. */
public final class RequestModule {
    public final AdRequestContext requestContext;
    public final AdConfig config;
    public final Object extras;

    /**
     * All three parts are fixed at construction.
     */
    public RequestModule(AdRequestContext requestContext, AdConfig config, Object extras) {
        this.requestContext = requestContext;
        this.config = config;
        this.extras = extras;
    }
}
