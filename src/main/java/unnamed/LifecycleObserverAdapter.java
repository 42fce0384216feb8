/*
 * Adapts a LifecycleTask to AndroidX's LifecycleEventObserver by forwarding each source and event
 * unchanged. The kind and owner are stored, but dispatch does not use them.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/** Lifecycle observer handing each event of its owner to a LifecycleTask. */
public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final int kind;
    public final LifecycleTask task;
    public final Object owner;

    public LifecycleObserverAdapter(int kind, LifecycleTask task, Object owner) {
        this.kind = kind;
        this.task = task;
        this.owner = owner;
    }

    @Override
    public void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
        task.onStateChanged(source, event);
    }
}
