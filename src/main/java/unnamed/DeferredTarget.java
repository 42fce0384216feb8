package unnamed;

/** Work deferred until it may run: start begins it, refresh renews it. */
public interface DeferredTarget {
    void start();

    void refresh();
}
