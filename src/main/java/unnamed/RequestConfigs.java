package unnamed;

/** The request config shared by ad loaders that are given none of their own. */
public final class RequestConfigs {
    /**
     * One instance for all such loaders, so its mutable fields are shared too.
     */
    public static final RequestConfig shared = new RequestConfig();

    private RequestConfigs() {
    }
}
