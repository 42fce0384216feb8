package unnamed;

import java.util.concurrent.Callable;

/** Kind 5: runs the runnable as a task with no result. */
public final class CallableAdapter implements Callable<Object> {
    /**
     * Stored only; call never reads it.
     */
    public final int kind;
    public final Runnable task;

    public CallableAdapter(int kind, Runnable task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final Object call() {
        // Exceptions from task reach the caller; on success the result is always null.
        task.run();
        return null;
    }
}
