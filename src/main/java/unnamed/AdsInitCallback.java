package unnamed;

/**
 * Told when the ads SDK has initialized (kind 0: the webscreen, kind 1: the client screens).
 * Nothing waits on it, so it only records that initialization finished.
 */
public final class AdsInitCallback {
    public final int kind;
    /**
     * Volatile so other threads see the completion once it is set.
     */
    public volatile boolean initialized;

    public AdsInitCallback(int kind) {
        this.kind = kind;
    }

    public void onInitializationComplete() {
        initialized = true;
    }
}
