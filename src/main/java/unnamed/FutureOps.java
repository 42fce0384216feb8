package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Chains futures: transform the result of one, or recover from its failure. */
public final class FutureOps {
    /**
     * Turns an input (a result or a failure) into the next value. A ListenableFuture answer is
     * waited for, so the chain goes on with its outcome.
     */
    public interface Function {
        Object apply(Object input) throws Exception;
    }

    private FutureOps() {
    }

    /** A future of function applied to input's result; input's failure passes through. */
    public static PendingFuture transform(PendingFuture input, Function function, Executor executor) {
        FutureResult output = new FutureResult();
        // The listener runs only once input has completed, so input.get() does not block.
        input.addListener(() -> {
            Object value;
            try {
                value = input.get();
            } catch (CancellationException e) {
                // Cancellation passes on as cancellation, not as a failure.
                output.cancel(false);
                return;
            } catch (ExecutionException e) {
                // Unwrapped, so output fails with the original cause rather than the
                // ExecutionException.
                output.setException(e.getCause());
                return;
            } catch (Throwable e) {
                // Any other throwable becomes output's failure.
                output.setException(e);
                return;
            }
            applyInto(output, function, value);
        }, executor);
        return output;
    }

    /** A future of input's result, or of fallback applied to input's failure when it is a failureType. */
    public static PendingFuture catching(PendingFuture input, Class<? extends Throwable> failureType, Function fallback, Executor executor) {
        FutureResult output = new FutureResult();
        input.addListener(() -> {
            try {
                // A successful input passes straight through, and the fallback is not called.
                output.set(input.get());
            } catch (ExecutionException e) {
                // Only matching failures are recovered, subclasses included. For example,
                // failureType IOException also catches its subtypes.
                if (failureType.isInstance(e.getCause())) {
                    applyInto(output, fallback, e.getCause());
                } else {
                    output.setException(e.getCause());
                }
            } catch (CancellationException e) {
                output.cancel(false);
            } catch (Throwable e) {
                output.setException(e);
            }
        }, executor);
        return output;
    }

    private static void applyInto(FutureResult output, Function function, Object input) {
        try {
            Object next = function.apply(input);
            if (next instanceof ListenableFuture) {
                // Output then follows the returned future's outcome instead of holding the future
                // as its value.
                output.setFuture((ListenableFuture<?>) next);
            } else {
                output.set(next);
            }
        } catch (Throwable e) {
            // A failure in the function, checked or not, fails output instead of escaping into the
            // listener.
            output.setException(e);
        }
    }
}
