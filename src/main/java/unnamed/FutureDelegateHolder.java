package unnamed;

/** Holds the remote service a future's work is delegated to, once it is connected. */
public final class FutureDelegateHolder {
    /**
     * Volatile, so a service set by the connecting thread is seen by others. It is null until
     * connected.
     */
    public volatile Object service;
}
