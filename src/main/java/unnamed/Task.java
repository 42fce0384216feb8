package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The result of an asynchronous call: completes once with a result or an exception. */
public class Task {
    /** Told when a task completes. */
    public interface Listener {
        void onComplete(Task task);
    }

    /** Turns a completed task into the result of a follow-up task. */
    public interface Continuation {
        Object then(Task task) throws Exception;
    }

    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Runnable> listeners = new ArrayList<>();

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /** The result; throws IllegalStateException if the task is not complete or failed. */
    public synchronized Object getResult() {
        // Checked before the exception, so an incomplete task reports that first.
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * Both setters throw IllegalStateException if the task has already completed.
     */
    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception failure) {
        finish(null, failure);
    }

    /**
     * State changes under the lock; listeners run after it is released, so they can call back into
     * this task.
     */
    private void finish(Object value, Exception failure) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = failure;
            // Copied, then cleared under the lock, so each queued listener runs exactly once.
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
    }

    public Task addListener(Executor executor, Listener listener) {
        // Every listener is handed to its executor; it runs inline only if that executor runs
        // inline.
        Runnable call = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            // Checked under the lock, so a listener is either queued before finish copies the list
            // or dispatched here; it is never missed.
            if (!complete) {
                listeners.add(call);
                return this;
            }
        }
        // Already complete, so dispatch at once, outside the lock.
        call.run();
        return this;
    }

    /** A task completed with continuation's answer once this one completes. */
    public Task continueWith(Executor executor, Continuation continuation) {
        Task next = new Task();
        addListener(executor, task -> {
            try {
                // The follow-up gets continuation's result; any exception it throws fails the
                // follow-up instead.
                next.setResult(continuation.then(task));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }
}
