package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;

/** Holds crash-report session data: the user id and the non-fatal events recorded so far. */
public final class EventPersistor {
    /**
     * Starts with no user id and the mark unset.
     */
    public final Object userIdRef = new AtomicMarkableReference<String>(null, false);
    public Object executorHolder;
    public final List<Object> events = new ArrayList<>();

    public EventPersistor(Object executorHolder) {
        this.executorHolder = executorHolder;
    }

    public synchronized void persistEvent(Throwable error, Thread thread, String type, Object event, boolean fatal) {
        // Stored as {type, event, thread name, error, fatal}; the thread must not be null, since
        // its name is read here.
        events.add(new Object[] {type, event, thread.getName(), error, fatal});
    }
}
