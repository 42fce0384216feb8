package unnamed;

/** Runs the task it wraps on the thread it was handed to. */
public final class WrappedRunnable implements Runnable {
    public final int kind;
    public final Runnable task;

    public WrappedRunnable(int kind, Runnable task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        // Runs on the calling thread; kind does not change what runs.
        task.run();
    }
}
