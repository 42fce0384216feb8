/*
 * Starts an ad configuration load when an ad finishes loading or config data arrives. A load
 * starts only if the request-enabled flag is on, the network is not restricted and a shared
 * counter is below the configured maximum. Each load gets a ConfigResultCallback run on the
 * background executor, and the counter is raised after the load is started.
 */
package unnamed;

import android.os.Bundle;

public final class AdRequestScheduler implements AdLoadListener, DataCallback {
    public static final Object countLock = new Object();
    /**
     * requestCount is static, so the maximum is shared by every scheduler instance; it is read and
     * written only under countLock.
     */
    public static int requestCount = 0;
    public final AdConfigFetcher fetcher;
    public final NetworkMonitor networkMonitor;

    public AdRequestScheduler(AdConfigFetcher fetcher, NetworkMonitor networkMonitor) {
        this.fetcher = fetcher;
        this.networkMonitor = networkMonitor;
    }

    @Override
    public final void onAdLoaded() {
        requestIfAllowed(true);
    }

    @Override
    public final void accept(ConfigData dropped) {
        requestIfAllowed(false);
    }

    public final void requestIfAllowed(boolean immediate) {
        boolean allowed;
        ConfigFlag2 allowFlag = AdFlags.requestEnabled;
        AdsSettings settings = AdsSettings.instance;
        if (!((Boolean) settings.flagStore.get(allowFlag)) || this.networkMonitor.isRestricted()) {
            return;
        }
        Object object = countLock;
        synchronized (object) {
            allowed = requestCount < (Integer) settings.flagStore.get(AdFlags.maxRequestCount);
        }
        if (allowed) {
            AdConfigFetcher config = this.fetcher;
            Bundle bundle = new Bundle();
            PendingResult result = config.loader.load(bundle);
            // immediate is true when triggered by onAdLoaded and false when triggered by accept.
            ConfigResultCallback callback = new ConfigResultCallback(config, immediate);
            AdExecutor executor = AdExecutors.background;
            result.addListener(new ResultCallbackRunnable(0, result, callback), executor);
            synchronized (object) {
                requestCount++;
            }
        }
    }
}
