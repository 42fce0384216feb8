package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ListenableFutureWrapper implements uq3 {
    public final WeakReference ownerRef;
    public final WeakCompleterFuture delegate;

    public ListenableFutureWrapper(ConnectionOwner owner) {
        this.delegate = new WeakCompleterFuture(this);
        this.ownerRef = new WeakReference(owner);
    }

    @Override
    public final void c(Runnable runnable, Executor executor) {
        this.delegate.c(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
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
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return (this.delegate.value instanceof CancelledFuture);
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
