/*
 * Wraps each task so that, when it finishes or throws, the next queued task goes to the backing
 * executor. active marks a task in flight, so at most one runs at a time.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs enqueued tasks one at a time, in order, on a backing executor. */
public final class QueueExecutor implements BackgroundExecutor, Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor backing;
    private Runnable active;

    public QueueExecutor(Executor backing) {
        this.backing = backing;
    }

    public synchronized void enqueue(Runnable task) {
        tasks.add(() -> {
            try {
                task.run();
            } finally {
                scheduleNext();
            }
        });
        // Starts the chain only when idle; otherwise the running task's finally picks this one up.
        if (active == null) {
            scheduleNext();
        }
    }

    @Override
    public void execute(Runnable task) {
        enqueue(task);
    }

    private synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            backing.execute(active);
        }
    }
}
