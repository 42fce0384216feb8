package unnamed;

/** Session graph whose sessions come from a server holder; the apps loader is kept with it. */
public final class ServerSessionComponent extends DefaultSessionComponent {
    public final InstalledAppsLoader loader;

    public ServerSessionComponent(ComponentSetup parent, InstalledAppsLoader loader, ServerHolder server, ModuleConfig moduleConfig, SessionModule module, CacheClient cacheClient, OverlayCallback callback, Object first, Object second) {
        // server goes up as the last parent argument; first and second are not kept.
        super(parent, moduleConfig, module, cacheClient, callback, server);
        this.loader = loader;
    }
}
