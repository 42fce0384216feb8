package unnamed;

/** Connection to the ads cache service for one request holder. */
public final class CacheClient {
    public final Object holder;
    public final Object lock = new Object();
    public Object connection;
    public CacheService service;

    public CacheClient(Object holder) {
        this.holder = holder;
    }

    public void disconnect() {
        synchronized (lock) {
            connection = null;
            service = null;
            // Wakes every thread waiting on lock, which then finds connection and service null.
            lock.notifyAll();
        }
    }
}
