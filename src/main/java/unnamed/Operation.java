package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A running operation on a target; the tasks registered with it run when it ends. */
public final class Operation {
    public final int kind;
    public final Object target;
    private final List<Runnable> onEnd = new ArrayList<>();
    private boolean ended;

    public Operation(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Once the operation has ended, the task runs at once on the caller's thread.
     */
    public void register(Runnable task) {
        synchronized (this) {
            if (!ended) {
                onEnd.add(task);
                return;
            }
        }
        // Runs outside the lock, so the task may call back into this operation.
        task.run();
    }

    /** Ends the operation and runs its registered tasks, in order. */
    public void end() {
        List<Runnable> toRun;
        synchronized (this) {
            // A second end returns here, so tasks run only once.
            if (ended) {
                return;
            }
            ended = true;
            // Copied and cleared under the lock, then run outside it, so tasks can call register
            // or end without deadlock.
            toRun = new ArrayList<>(onEnd);
            onEnd.clear();
        }
        for (Runnable task : toRun) {
            task.run();
        }
    }
}
