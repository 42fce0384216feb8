/*
 * Holds lifecycle callbacks without duplicates and calls onResume on each of them when
 * dispatchResume is told the host resumed.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps lifecycle callbacks and tells them when their owner resumes. */
public final class ObserverRegistry {
    /**
     * Copy-on-write lets observers add or remove themselves during dispatchResume, because the
     * loop walks a snapshot taken when it began.
     */
    private final CopyOnWriteArrayList<LifecycleCallback> observers = new CopyOnWriteArrayList<>();

    public void addObserver(LifecycleCallback observer) {
        observers.addIfAbsent(observer);
    }

    public void removeObserver(LifecycleCallback observer) {
        observers.remove(observer);
    }

    public void dispatchResume(LifecycleHost host) {
        for (LifecycleCallback observer : observers) {
            observer.onResume(host);
        }
    }
}
