package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Completes with the future that its function makes from the input's value; the function runs on
 * the executor once the input is done. A failed input or function fails this future.
 */
public final class TransformedFuture extends AbstractResolvableFuture<Object> implements PendingResult {

    /** Makes the next future from a value. */
    public interface Function {
        PendingResult apply(Object input) throws Exception;
    }

    public TransformedFuture(PendingResult input, Function function, Executor executor) {
        // The listener runs on executor only once input is done, so function never sees an
        // unfinished input.
        input.addListener(() -> {
            try {
                // setFuture makes this future follow the returned one instead of holding it as a
                // value.
                setFuture(function.apply(input.get()));
            } catch (ExecutionException e) {
                // Unwraps, so this future fails with the input's own cause rather than the
                // wrapper.
                setException(e.getCause());
            } catch (Throwable t) {
                // An exception from function also completes this future, as a failure.
                setException(t);
            }
        }, executor);
    }
}
