/*
 * Builds an ad session from one of three component graphs, chosen by kind. Kind 0 uses a
 * ServerHolder, kind 1 a MultiRoleAdapter, and kind 2 the default graph with an optional
 * ResponseParser. Every branch first fills the shared RequestHolder with the settings, the extras
 * and a new RequestConfig, and adds the response collector when its flag is on. It then wraps the
 * holder in a CacheClient and builds the component under setup's parent. The session root first
 * creates a request, then creates the session from it. The holder is changed in place, so each
 * call overwrites what the previous call stored there.
 */
package unnamed;

import android.os.Bundle;

public final class SessionCreator extends SessionCreatorBase {

    // Selects which component graph createSession builds; set by each constructor.
    public final int kind;

    public final ComponentSetup setup;
    public final Object extra;
    public final RequestHolder holder;
    public final SessionModule module;
    public final MessageQueue params;
    public final AdapterResponseCollector shared;

    /**
     * Kind 2: extra holds the ResponseParser, which may be null.
     */
    public SessionCreator(ComponentSetup setup, RequestHolder holder, SessionModule module, ResponseParser rp, MessageQueue params, AdapterResponseCollector shared) {
        this.kind = 2;
        this.setup = setup;
        this.holder = holder;
        this.module = module;
        this.extra = rp;
        this.params = params;
        this.shared = shared;
    }

    /**
     * Kind 0: extra holds the ServerHolder.
     */
    public SessionCreator(ComponentSetup setup, ServerHolder ku, RequestHolder holder, SessionModule module, MessageQueue params, AdapterResponseCollector shared) {
        this.kind = 0;
        this.setup = setup;
        this.extra = ku;
        this.holder = holder;
        this.module = module;
        this.params = params;
        this.shared = shared;
    }

    /**
     * Kind 1: extra holds the adapter.
     */
    public SessionCreator(ComponentSetup setup, RequestHolder holder, MultiRoleAdapter adapter, SessionModule module, MessageQueue params, AdapterResponseCollector shared) {
        this.kind = 1;
        this.setup = setup;
        this.holder = holder;
        this.extra = adapter;
        this.module = module;
        this.params = params;
        this.shared = shared;
    }

    @Override
    public final Session createSession(AdSettings settings, Bundle bundle, RequestInfo requestInfo, ResponseInfo responseInfo) {
        ConfigFlag2 configFlag;
        ResponseParser parser;
        SessionRoot root;
        ServerHolder ku;
        MultiRoleAdapter adapter;
        switch (this.kind) {
            case 0: {
                RequestHolder holder = this.holder;
                holder.adSettings = settings;
                holder.extras = bundle;
                holder.requestConfig = new RequestConfig(responseInfo, requestInfo, this.params, 8, false);
                configFlag = ConfigKeys.RESPONSE_COLLECTOR_ENABLED;
                if ((boolean) AdsSettings.INSTANCE.flagStore.get(configFlag)) {
                    // When the flag is off, the holder keeps whatever collector it already had;
                    // the field is never cleared.
                    holder.responseCollector = this.shared;
                }
                ComponentSetup parent = this.setup.parent;
                CacheClient cacheClient = new CacheClient(holder);
                ku = (ServerHolder) this.extra;
                InstalledAppsLoader loader = new InstalledAppsLoader(28, null);
                SessionModule module = this.module;
                Preconditions.checkBuilderRequirement(module, SessionModule.class);
                Preconditions.checkBuilderRequirement(ku, ServerHolder.class);
                root = (SessionRoot) new ServerSessionComponent(parent, loader, ku, new ModuleConfig(2), module, cacheClient, new OverlayCallback(6), null, null).sessionRootProvider.provide();
                // createRequest must run first, because its result is the argument to
                // createSession.
                return root.createSession(root.createRequest());
            }
            case 1: {
                RequestHolder holder = this.holder;
                holder.adSettings = settings;
                holder.extras = bundle;
                holder.requestConfig = new RequestConfig(responseInfo, requestInfo, this.params, 8, false);
                configFlag = ConfigKeys.RESPONSE_COLLECTOR_ENABLED;
                if ((boolean) AdsSettings.INSTANCE.flagStore.get(configFlag)) {
                    holder.responseCollector = this.shared;
                }
                ComponentSetup parent = this.setup.parent;
                CacheClient cacheClient = new CacheClient(holder);
                adapter = (MultiRoleAdapter) this.extra;
                SessionModule module = this.module;
                Preconditions.checkBuilderRequirement(module, SessionModule.class);
                Preconditions.checkBuilderRequirement(adapter, MultiRoleAdapter.class);
                root = (SessionRoot) new AdapterSessionComponent(parent, new ModuleConfig(2), module, cacheClient, new OverlayCallback(6), adapter, null, null).sessionRootProvider.provide();
                return root.createSession(root.createRequest());
            }
            // Only kind 2, set by the first constructor, reaches this default branch.
            default: {
                RequestHolder holder = this.holder;
                holder.adSettings = settings;
                holder.extras = bundle;
                holder.requestConfig = new RequestConfig(responseInfo, requestInfo, this.params, 8, false);
                configFlag = ConfigKeys.RESPONSE_PARSER_ENABLED;
                AdsSettings adsSettings = AdsSettings.INSTANCE;
                // The parser is assigned inside the condition. A null extra therefore leaves the
                // holder's existing parser in place, even when the flag is on.
                if ((boolean) adsSettings.flagStore.get(configFlag) && (parser = (ResponseParser) this.extra) != null) {
                    holder.responseParser = parser;
                }
                configFlag = ConfigKeys.RESPONSE_COLLECTOR_ENABLED;
                if ((boolean) adsSettings.flagStore.get(configFlag)) {
                    holder.responseCollector = this.shared;
                }
                ComponentSetup parent = this.setup.parent;
                CacheClient cacheClient = new CacheClient(holder);
                SessionModule module = this.module;
                Preconditions.checkBuilderRequirement(module, SessionModule.class);
                // Unlike the other two branches, the root comes from sessionRoot() directly rather
                // than through a provider.
                root = new DefaultSessionComponent(parent, new ModuleConfig(2), module, cacheClient, new OverlayCallback(6), null, null).sessionRoot();
                return root.createSession(root.createRequest());
            }
        }
    }
}
