/*
 * A one-shot completion cell. finish sets the result or error once under the lock, then runs the
 * steps queued by listeners registered earlier, outside the lock. A listener added after
 * completion runs its step at once. Each step checks the error and hands only the matching
 * listener to its executor, so a success listener never hears a failure and a failure listener
 * never hears a success.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The result of a background call: it completes once, with a value or an error, and runs each
 * listener of that outcome on the listener's executor, also when added after completion.
 */
public final class AsyncResult {
    public interface SuccessListener {
        void onSuccess(Object result);
    }

    public interface FailureListener {
        void onFailure(Exception error);
    }

    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception error;

    public static AsyncResult succeeded(Object result) {
        AsyncResult task = new AsyncResult();
        task.finish(result, null);
        return task;
    }

    public static AsyncResult failed(Exception error) {
        AsyncResult task = new AsyncResult();
        task.finish(null, error);
        return task;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    /**
     * A non-null error decides the outcome: only failure listeners run, even when result is also
     * set. A second call throws IllegalStateException.
     */
    public void finish(Object result, Exception error) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.error = error;
            // Copied and cleared under the lock, then run outside it, so executors and listeners
            // cannot block other callers.
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    public AsyncResult addSuccessListener(Executor executor, SuccessListener listener) {
        return whenDone(() -> {
            if (error == null) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
    }

    public AsyncResult addFailureListener(Executor executor, FailureListener listener) {
        return whenDone(() -> {
            if (error != null) {
                executor.execute(() -> listener.onFailure(error));
            }
        });
    }

    private AsyncResult whenDone(Runnable step) {
        synchronized (this) {
            if (!complete) {
                pending.add(step);
                return this;
            }
        }
        step.run();
        return this;
    }
}
