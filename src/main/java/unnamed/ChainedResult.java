package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A pending result wrapped so further steps can be chained onto it; all calls go to the delegate. */
public final class ChainedResult implements PendingResult {
    public final PendingResult delegate;

    public ChainedResult(PendingResult delegate) {
        this.delegate = delegate;
    }

    public static ChainedResult from(PendingResult future) {
        return future instanceof ChainedResult ? (ChainedResult) future : new ChainedResult(future);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
