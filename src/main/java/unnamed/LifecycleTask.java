package unnamed;

import androidx.lifecycle.Lifecycle;

/** Work done on an owner's lifecycle events, registered through a LifecycleObserverAdapter. */
public interface LifecycleTask {
    /**
     * Called for every event of the owner; the task filters the ones it needs.
     */
    void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event);
}
