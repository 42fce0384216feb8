package unnamed;

import android.os.Bundle;

/** Creates sessions from a component's parts: the request comes from the cache client. */
public final class SessionRoot {

    /** Gives the session root of a component. */
    public interface Provider {
        Object provide();
    }

    public final CacheClient cacheClient;
    public final SessionModule module;
    public final ModuleConfig moduleConfig;
    public final OverlayCallback callback;
    public final Object source;

    public SessionRoot(CacheClient cacheClient, SessionModule module, ModuleConfig moduleConfig, OverlayCallback callback, Object source) {
        this.cacheClient = cacheClient;
        this.module = module;
        this.moduleConfig = moduleConfig;
        this.callback = callback;
        this.source = source;
    }

    public final Object createRequest() {
        // The cache client itself is used as the request.
        return cacheClient;
    }

    public final Session createSession(Object request) {
        // The request becomes the session's config and moduleConfig its params; each session gets
        // its own empty Bundle.
        return new Session(module.listener, module.builder, request, moduleConfig, source, new Bundle(), callback);
    }
}
