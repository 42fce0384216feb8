package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.function.Consumer;

/**
 * The measurement code's trigger registrations: entries wait in turn and are registered one at a
 * time on the handler's thread; a failed one is retried after retryDelay seconds (MultiRoleHandler).
 */
public final class TriggerRegistration {
    public final CounterHolder service;
    public final Handler handler;
    // Starts registering one entry; its outcome is reported through MultiRoleHandler.
    private final Consumer<CounterEntry> registrar;
    private final Queue<CounterEntry> pending = new ArrayDeque<>();
    public boolean inProgress;
    public boolean backgroundRestricted;
    /**
     * Seconds before a failed registration is retried; starts at 1.
     */
    public int retryDelay = 1;
    public ScheduledRetry retryTask;

    public TriggerRegistration(CounterHolder service, Handler handler, Consumer<CounterEntry> registrar) {
        this.service = service;
        this.handler = handler;
        this.registrar = registrar;
    }

    /** Throws unless called on the registrations' thread. */
    public void verifyThread() {
        // Queue and flags have no lock, so all access stays on the handler's looper.
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Not called on the trigger registration thread");
        }
    }

    /**
     * Returns the live queue, not a copy; it is only to be used on the handler's thread.
     */
    public Queue<CounterEntry> pendingEntries() {
        return pending;
    }

    /** Starts the next waiting entry, unless one is in progress. */
    public void processNext() {
        verifyThread();
        // One registration at a time: the next starts only after inProgress is cleared when an
        // outcome is handled.
        if (inProgress) {
            return;
        }
        // On an empty queue poll gives null and nothing starts.
        CounterEntry next = pending.poll();
        if (next != null) {
            // Set before accept, so a registrar that calls processNext at once sees a registration
            // in progress.
            inProgress = true;
            registrar.accept(next);
        }
    }
}
