package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** The process lifecycle's registry: AndroidX's LifecycleRegistry, moved on by the events it is handed. */
public final class LifecycleTracker extends LifecycleRegistry {
    public LifecycleTracker(LifecycleOwner owner) {
        super(owner);
    }

    public void handleEvent(Lifecycle.Event event) {
        // Moves the state to the event's target; LifecycleRegistry expects this on the main
        // thread.
        handleLifecycleEvent(event);
    }
}
