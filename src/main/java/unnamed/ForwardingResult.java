/*
 * Lets a ListenableFuture be used wherever a PendingResult is expected. It keeps no state of its
 * own, so completion, listeners, cancellation and blocking reads all happen on the wrapped future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A pending result whose every call goes to the future it wraps. */
public abstract class ForwardingResult implements PendingResult {
    private final ListenableFuture<Object> target;

    /**
     * Subclasses supply the future. Every overriding method is final, so subclasses can add
     * members but cannot change how a call is forwarded.
     */
    protected ForwardingResult(ListenableFuture<Object> target) {
        this.target = target;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        target.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling here cancels the wrapped future itself, so every other holder of that future
        // sees it cancelled too.
        return target.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return target.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return target.isDone();
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return target.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return target.get(timeout, unit);
    }
}
