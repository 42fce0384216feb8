package unnamed;

/**
 * Runs one worker for its work record and keeps the outcome: workFuture is the worker's own
 * future, result its result once it has one, and finished completes when the run is over.
 */
public final class WorkerWrapper {
    /**
     * Tag built with the WorkManager prefix.
     */
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkerWrapper");

    /** A worker that starts its work asynchronously. */
    public interface Worker {
        PendingFuture startWork();
    }

    public final WorkRecord workSpec;
    public final Worker worker;
    public final FutureResult finished = new FutureResult();
    public PendingFuture workFuture;
    public WorkerResult result;

    public WorkerWrapper(WorkRecord workSpec, Worker worker) {
        this.workSpec = workSpec;
        this.worker = worker;
    }

    /** Called once the worker's future has settled; completes finished with the result (null if none). */
    public void onWorkFinished() {
        // result may still be null here; finished then completes with null instead of staying
        // pending.
        finished.set(result);
    }
}
