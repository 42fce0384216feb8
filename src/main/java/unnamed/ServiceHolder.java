package unnamed;

/** Holds a bound service's interface once connected; service is null until then. */
public final class ServiceHolder {
    /**
     * volatile, so a service set on one thread is seen by other threads without locking.
     */
    public volatile Object service;
}
