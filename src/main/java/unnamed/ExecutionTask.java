package unnamed;

/** Reports completion to its callback when run; the kind only picks this role. */
public final class ExecutionTask implements Runnable {
    public final ErrorCallback callback;
    public final int kind;

    public ExecutionTask(ErrorCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind behaves the same here: each run reports completion once.
        callback.onComplete();
    }
}
