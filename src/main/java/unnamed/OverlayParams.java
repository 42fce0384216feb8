package unnamed;

/** Identifies the overlay session to dismiss. */
public final class OverlayParams {
    /**
     * Both values are fixed at construction, and neither is checked for null.
     */
    public final String sessionToken;
    public final String appId;

    public OverlayParams(String sessionToken, String appId) {
        this.sessionToken = sessionToken;
        this.appId = appId;
    }
}
