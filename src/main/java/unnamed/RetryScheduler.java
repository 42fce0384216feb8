package unnamed;

import java.util.concurrent.Executor;

/** Retries work that failed. */
public abstract class RetryScheduler {
    /** The executor retries run on. */
    public final Executor executor;

    protected RetryScheduler(Executor executor) {
        // The executor is fixed for the scheduler's whole life and is not checked for null.
        this.executor = executor;
    }

    /** Tries the work again. */
    public abstract void retry();
}
