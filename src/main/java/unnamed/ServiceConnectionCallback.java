package unnamed;

/** Told when a bound service is connected. */
public interface ServiceConnectionCallback {
    /**
     * Called once the binding is connected; it carries no arguments.
     */
    void onCacheReady();
}
