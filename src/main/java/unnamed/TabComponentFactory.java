package unnamed;

/** Makes the ad object shown once a tab for an ad's URL is open. */
public interface TabComponentFactory {
    /**
     * Builds the ad object from the request, its config and the server info.
     */
    Object create(AdRequestContext requestContext, AdConfig config, ServerInfo serverInfo);
}
