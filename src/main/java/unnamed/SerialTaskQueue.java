/*
 * Wraps each submitted command in a TaskRunner, queues it, and hands the backing executor one
 * wrapped task at a time; a new command starts the chain only when no task is active.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Executor that runs its tasks one after another on a backing executor. */
public final class SerialTaskQueue implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialTaskQueue(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(new TaskRunner(0, this, command));
        if (active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        // poll returns null on an empty queue, so active is cleared and the next execute call
        // restarts the chain.
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
