package unnamed;

/** Hands a config load's outcome to its fetcher, noting whether the request was immediate. */
public final class ConfigResultCallback {
    public final AdConfigFetcher fetcher;
    public final boolean immediate;

    public ConfigResultCallback(AdConfigFetcher fetcher, boolean immediate) {
        this.fetcher = fetcher;
        this.immediate = immediate;
    }

    /**
     * Locks the fetcher so its three fields change together; a success clears any earlier error.
     */
    public final void onSuccess(Object config) {
        synchronized (fetcher) {
            fetcher.lastConfig = config;
            fetcher.lastImmediate = immediate;
            fetcher.lastError = null;
        }
    }

    /**
     * A failure keeps the last config and immediate flag as they were.
     */
    public final void onFailure(Throwable error) {
        synchronized (fetcher) {
            fetcher.lastError = error;
        }
    }
}
