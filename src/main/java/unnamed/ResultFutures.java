/*
 * Helpers that make PendingResult values: immediate wraps a value, while submit and transform
 * chain through TransformedFuture on the given executor.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.function.Function;

/** Makes pending results: done at once, computed on an executor, or transformed from another. */
public final class ResultFutures {
    private ResultFutures() {
    }

    public static PendingResult immediate(Object value) {
        return new CompletedFuture(value);
    }

    public static PendingResult submit(Callable<?> task, Executor executor) {
        // submit chains off an already finished null result, so the task runs as soon as the
        // executor takes it.
        return new TransformedFuture(CompletedFuture.NULL_RESULT, unused -> new CompletedFuture(task.call()), executor);
    }

    public static PendingResult transform(PendingResult input, Function<Object, Object> function, Executor executor) {
        // Each input value goes through function and is wrapped as a finished result.
        return new TransformedFuture(input, value -> new CompletedFuture(function.apply(value)), executor);
    }
}
