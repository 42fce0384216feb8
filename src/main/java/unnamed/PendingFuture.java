/*
 * State lives in fields guarded by the object's lock. complete sets that state once, wakes threads
 * blocked in get, and takes the listener list to run after the lock is released. addListener
 * queues work until completion and runs it at once after that. cancel is a completion with a
 * CancellationException.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that completes once, with a value, a failure or a cancellation, and then runs its
 * listeners, each on the executor it was added with. Subclasses decide how it completes.
 */
public abstract class PendingFuture implements ListenableFuture<Object>, FailableFuture {
    private boolean done;
    private boolean cancelled;
    private Object value;
    private Throwable failure;
    /**
     * Set to null on completion; addListener only adds to it while done is false, which it checks
     * under the same lock.
     */
    private List<Runnable> listeners = new ArrayList<>();

    /** Completes the future; false when it was already complete. */
    protected final boolean complete(Object value, Throwable failure, boolean cancelled) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            this.done = true;
            this.value = value;
            this.failure = failure;
            this.cancelled = cancelled;
            toRun = listeners;
            listeners = null;
            // Wakes the threads waiting in either get.
            notifyAll();
        }
        // Listeners run outside the lock on the completing thread, and each one only hands its
        // work to its executor.
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable call = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(call);
                return;
            }
        }
        // The future is already complete, so the listener is handed to its executor at once, from
        // the calling thread.
        call.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Returns false when the future had already completed; otherwise the stored exception
        // becomes the cause of the one get throws.
        return complete(null, new CancellationException("Future was cancelled"), true);
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized Throwable getFailure() {
        // Null while pending, after cancellation, or after a success.
        return done && !cancelled ? failure : null;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        return outcome();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Example: with a 2 s timeout, a wakeup after 0.5 s recomputes 1.5 s left, and the loop
        // also absorbs early wakeups. A timeout of 0 on a pending future throws at once.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return outcome();
    }

    private Object outcome() throws ExecutionException {
        if (cancelled) {
            // Cancellation takes precedence over a stored failure; the cause is the failure given
            // at completion.
            throw (CancellationException) new CancellationException("Future was cancelled").initCause(failure);
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        // A successful completion may carry a null value.
        return value;
    }
}
