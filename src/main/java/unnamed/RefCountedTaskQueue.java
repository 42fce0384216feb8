/*
 * Abstract task dispatcher that keeps two counts packed in one long. It calls shutdown when the
 * total falls to zero or below after a plain acquire has marked shutdown as pending.
 * runPendingTask takes tasks off taskQueue one at a time.
 */
package unnamed;

public abstract class RefCountedTaskQueue extends TaskDispatcher {

    public long refCount;
    public static final int NO_FLAGS = 0;
    public boolean shutdownPending;

    public abstract void shutdown();

    public abstract long getTimeoutMillis();

    public TaskDeque taskQueue;

    public final void release(boolean arrival) {
        // a true flag counts in the upper 32 bits, a false one in the lower bits
        this.refCount -= arrival ? 4294967296L : 1;
        // For example, acquire(false) gives 1 and sets shutdownPending, and release(false) brings
        // the total to 0, so shutdown runs. After an extra acquire(true) the total is 4294967297,
        // and the same release leaves 4294967296, so nothing happens.
        if (this.refCount <= 0 && this.shutdownPending) {
            this.shutdown();
        }

    }

    public final void acquire(boolean arrival) {
        this.refCount += arrival ? 4294967296L : 1;
        if (!arrival) {
            shutdownPending = true;
        }
    }

    public final boolean runPendingTask() {
        TaskDeque taskQueue = this.taskQueue;
        if (taskQueue == null) {
            return false;
        } else {
            // Runs at most one task, on the caller's thread. It returns false when there is no
            // queue or the queue is empty, and true after a task has run; exceptions from the task
            // propagate to the caller.
            QueuedTask task = (QueuedTask) (taskQueue.isEmpty() ? null : taskQueue.removeFirst());
            if (task == null) {
                return false;
            } else {
                task.run();
                return true;
            }
        }
    }
}
