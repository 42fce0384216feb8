/*
 * Builds one SessionRoot at construction and hands that same instance out, either directly or
 * through a provider lambda, so every caller in the session shares one root.
 */
package unnamed;

/** The object graph of a session: builds its SessionRoot from the parts it is given. */
public class DefaultSessionComponent {
    public final ComponentSetup parent;
    public final SessionRoot root;
    public final SessionRoot.Provider sessionRootProvider;

    public DefaultSessionComponent(ComponentSetup parent, ModuleConfig moduleConfig, SessionModule module, CacheClient cacheClient, OverlayCallback callback, Object first, Object second) {
        // The last two arguments are ignored, and the root is built with a null source.
        this(parent, moduleConfig, module, cacheClient, callback, null);
    }

    DefaultSessionComponent(ComponentSetup parent, ModuleConfig moduleConfig, SessionModule module, CacheClient cacheClient, OverlayCallback callback, Object source) {
        this.parent = parent;
        this.root = new SessionRoot(cacheClient, module, moduleConfig, callback, source);
        this.sessionRootProvider = () -> root;
    }

    public final SessionRoot sessionRoot() {
        return root;
    }
}
