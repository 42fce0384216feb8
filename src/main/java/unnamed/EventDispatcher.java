package unnamed;

import android.util.SparseArray;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stamps events and posts them, by event code, to its listeners; it remembers each code's last event. */
public final class EventDispatcher {
    /** Hears every posted event. */
    public interface Listener {
        void onEvent(DispatchEvent event, int code, Payload payload);
    }

    /** Where the dispatcher's events come from. */
    public static final class Config {
        public Object provider;
    }

    public final Config config = new Config();
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Written under its own lock because SparseArray is not thread-safe; any other code that reads
     * it must synchronize on it too.
     */
    public final SparseArray<DispatchEvent> lastEvents = new SparseArray<>();

    public DispatchEvent obtainEvent(LifecycleProvider provider) {
        return DispatchEvent.now(provider);
    }

    public void post(DispatchEvent event, int code, Payload payload) {
        synchronized (lastEvents) {
            // The event is recorded before listeners run, so it stays recorded even if a listener
            // throws.
            lastEvents.put(code, event);
        }
        // Iterates a snapshot: listeners added during a post miss this event, and a throwing
        // listener stops the rest.
        for (Listener listener : listeners) {
            listener.onEvent(event, code, payload);
        }
    }
}
