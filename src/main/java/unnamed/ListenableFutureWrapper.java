/*
 * A ListenableFuture that forwards every call to a WeakCompleterFuture and holds its
 * ConnectionOwner only through a weak reference. Cancelling is the one call with extra work. When
 * the delegate reports a successful cancel and the owner is still reachable, the owner's tag and
 * future are cleared and its cancellationFuture is completed with null.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ListenableFutureWrapper implements ListenableFuture<Object> {
    public final WeakReference ownerRef;
    public final WeakCompleterFuture delegate;

    /**
     * The delegate receives this wrapper at construction, and the owner is held weakly so this
     * future does not keep it reachable.
     */
    public ListenableFutureWrapper(ConnectionOwner owner) {
        this.delegate = new WeakCompleterFuture(this);
        this.ownerRef = new WeakReference(owner);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The owner is fetched before cancelling. Its cleanup runs only when the delegate's cancel
        // returns true and the owner has not been collected, otherwise the owner's fields stay
        // untouched.
        ConnectionOwner owner = (ConnectionOwner) this.ownerRef.get();
        boolean isCancelled = this.delegate.cancel(mayInterruptIfRunning);
        if (isCancelled && owner != null) {
            owner.tag = null;
            owner.future = null;
            owner.cancellationFuture.set(null);
        }
        return isCancelled;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
