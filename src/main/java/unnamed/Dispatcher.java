package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Sends events to its listeners by event code: actions, their results and envelope events for
 * the current source. Work it hands on runs on executor.
 */
public final class Dispatcher {
    /** Hears every event the dispatcher sends. */
    public interface Listener {
        void onEvent(int code, Object event);
    }

    /** The sources events are sent for; current is the one events are stamped with now. */
    public static final class SourceQueue {
        public volatile Object current;
    }

    public final Executor executor;
    public final SourceQueue queue = new SourceQueue();
    /** The envelope to stamp each source's events with. */
    public final Map<Object, Envelope> envelopes = new ConcurrentHashMap<>();
    /**
     * Copy-on-write: each delivery iterates a snapshot, so listeners added or removed during
     * delivery do not affect the current round.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }

    /** Hands source straight to target, on the calling thread. */
    public static void dispatch(DispatchSource source, DispatchTarget target, DispatchOptions options) {
        // Runs on the calling thread, with no executor involved.
        target.receive(source, options);
    }

    public void dispatch(ActionEvent event) {
        deliver(event.code, event);
    }

    public void dispatch(ResultEvent event) {
        deliver(event.code, event);
    }

    /** The envelope registered for key, or null when it has none. */
    public Envelope envelopeFor(SourceKey key) {
        // The null check is needed because ConcurrentHashMap.get throws on a null key.
        return key == null ? null : envelopes.get(key);
    }

    public void send(Envelope envelope, int code, Event event) {
        // Delivery uses only code and event; the envelope is not passed to listeners.
        deliver(code, event);
    }

    private void deliver(int code, Object event) {
        // Listeners are called in order on the calling thread, so an exception in one stops the
        // listeners after it.
        for (Listener listener : listeners) {
            listener.onEvent(code, event);
        }
    }
}
