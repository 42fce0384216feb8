/*
 * Builds an ad result from four injected sources: a session config, ad settings, an Android
 * Context and a fourth value. The constructor used fixes `mode`, and `get()` switches on it. Mode
 * 0 submits an `AdLoadTask` to the shared `FlagsHolder.source` and picks the task's flag argument
 * from two config flags and the request's timing. Mode 1 goes through `create()` and returns a new
 * `AdObject`. Each call to `get()` reads its providers afresh, so no result is cached here.
 */
package unnamed;

import android.content.Context;

public final class ClientSupplier implements Factory {

    public final LazyProvider sessionProvider;
    public final LazyProvider contextProvider;
    public final AdSettingsHolder settingsHolder;
    public final LazyProvider valueProvider;

    /**
     * Set only by the constructors, 0 or 1; `get()` sends every value other than 0 to `create()`.
     */
    public final int mode;

    /**
     * Takes settings before context, unlike the mode 0 constructor, so swapping constructors also
     * changes argument order.
     */
    public ClientSupplier(CachedProvider sessionProvider, AdSettingsHolder settingsHolder, ContextProvider contextProvider, CachedProvider valueProvider) {
        this.mode = 1;
        this.sessionProvider = sessionProvider;
        this.settingsHolder = settingsHolder;
        this.contextProvider = contextProvider;
        this.valueProvider = valueProvider;
    }

    /**
     * In this mode `contextProvider` is only typed as `LazyProvider`, but `get()` casts it to
     * `ContextProvider`, so callers must pass one.
     */
    public ClientSupplier(LazyProvider sessionProvider, LazyProvider contextProvider, AdSettingsHolder settingsHolder, LazyProvider valueProvider) {
        this.mode = 0;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.settingsHolder = settingsHolder;
        this.valueProvider = valueProvider;
    }

    public AdObject create() {
        // Mode 1 expects the session provider to yield a `SessionConfig2` and the value provider a
        // `SessionValue`, and passes a constant 1 to `AdObject`.
        SessionConfig2 sessionConfig = (SessionConfig2) sessionProvider.get();
        AdSettings settings = settingsHolder.getSettings();
        Context context = ((ContextProvider) contextProvider).getContext();
        SessionValue sessionValue = (SessionValue) valueProvider.get();
        return new AdObject(sessionConfig, settings, context, sessionValue, 1);
    }

    @Override
    public final Object get() {
        SessionConfig3 sessionConfig;
        AdSettings settings;
        Context context;
        long startTime;

        switch (this.mode) {
            case 0: {
                sessionConfig = (SessionConfig3) this.sessionProvider.get();
                context = ((ContextProvider) this.contextProvider).getContext();
                settings = this.settingsHolder.getSettings();
                // The value provider must yield a `Long` start time in milliseconds; unboxing a
                // null result throws `NullPointerException`.
                startTime = (Long) this.valueProvider.get();

                FlagsSource source = FlagsHolder.source;
                NullChecks.checkNotNull(source);

                ConfigFlag2 requesterTypeFlag = ConfigKeys.requesterTypeFlag;
                AdsSettings adsSettings = AdsSettings.instance;

                // The requester-type flag is compared as a decimal string, so a flag of 2 matches
                // only when the request's type name is exactly "2".
                int flagValue = (Integer) adsSettings.flagStore.getValue(requesterTypeFlag);
                // A flag of -1 applies the cache window to every requester type.
                if (flagValue == -1
                        || Integer.toString(flagValue).equals(SharedUtils.requesterTypeName(SharedUtils.getQueryInfoType(settings.request)))) {
                    // Example: the start time is 1000 ms ago and the timeout flag is 3000, so 1000
                    // < 3000 and the task gets flag 1; at 5000 ms elapsed it falls through to flag
                    // 0.
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed < (Integer) adsSettings.flagStore.getValue(ConfigKeys.cacheTimeoutFlag)) {
                        AdResult result = source.submit(new AdLoadTask(sessionConfig, context, 1));
                        NullChecks.checkNotNull(result);
                        return result;
                    }
                }
                // Reached when the requester type does not match or the timeout window has passed.
                AdResult result = source.submit(new AdLoadTask(sessionConfig, context, 0));
                NullChecks.checkNotNull(result);
                return result;
            }
            default: {
                return this.create();
            }
        }
    }
}
