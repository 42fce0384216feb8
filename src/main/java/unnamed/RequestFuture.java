package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The future a request hands out; whoever holds its RequestConfig completes it through delegate
 * (also reachable as callback).
 */
public final class RequestFuture implements PendingResult {

    /** The settable future behind a RequestFuture; its description names the request's target. */
    public static final class Delegate extends AbstractResolvableFuture<Object> {
        public final RequestConfig config;

        public Delegate(RequestConfig config) {
            this.config = config;
        }

        @Override
        public final boolean set(Object value) {
            return super.set(value);
        }

        @Override
        public final boolean setException(Throwable error) {
            return super.setException(error);
        }

        @Override
        protected final String pendingToString() {
            return "tag=[" + config.target + "]";
        }
    }

    public final Delegate delegate;
    public final Delegate callback;

    public RequestFuture(RequestConfig config) {
        this.delegate = new Delegate(config);
        this.callback = delegate;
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
