/*
 * A future that already holds its value: it cannot be cancelled, it reports done, and both get
 * methods return the value without blocking or throwing. NULL_RESULT is a shared instance that
 * holds null.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A future that is done from the start with its value; listeners run at once on their executor. */
public final class CompletedFuture implements PendingResult {
    public static final CompletedFuture NULL_RESULT = new CompletedFuture(null);
    public final Object value;

    public CompletedFuture(Object value) {
        this.value = value;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        // Hands the listener straight to the executor, since there is nothing to wait for.
        executor.execute(listener);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // A finished future cannot be cancelled, so this is false and isCancelled stays false.
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }

    @Override
    public final Object get() {
        return value;
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) {
        return value;
    }
}
