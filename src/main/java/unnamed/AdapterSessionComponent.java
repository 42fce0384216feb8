package unnamed;

/** Session graph whose sessions come from a mediation adapter. */
public final class AdapterSessionComponent extends DefaultSessionComponent {
    public AdapterSessionComponent(ComponentSetup parent, ModuleConfig moduleConfig, SessionModule module, CacheClient cacheClient, OverlayCallback callback, MultiRoleAdapter adapter, Object first, Object second) {
        // Passes the adapter to the parent graph as its session source.
        super(parent, moduleConfig, module, cacheClient, callback, adapter);
    }
}
