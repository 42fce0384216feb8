package unnamed;

import java.util.concurrent.Executor;

/** Makes futures: done ones from a value, and ones chained onto another future. */
public final class FutureUtils {
    /**
     * Same as immediateFuture, but typed as AdResult.
     */
    public static AdResult immediate(Object value) {
        return new CompletedFuture(value);
    }

    public static CompletedFuture immediateFuture(Object value) {
        return new CompletedFuture(value);
    }

    public static TransformedFuture transformAsync(PendingResult input, TransformedFuture.Function function, Executor executor) {
        // Only builds the future; input, function and executor are passed on as given.
        return new TransformedFuture(input, function, executor);
    }
}
