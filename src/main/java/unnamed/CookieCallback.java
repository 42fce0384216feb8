package unnamed;

/** Called back with the result of a cookie-aware ad request; request is the CookieRequest it serves. */
public final class CookieCallback {
    /**
     * Held untyped; cast it back to CookieRequest before use.
     */
    public final Object request;

    public CookieCallback(Object request) {
        this.request = request;
    }
}
