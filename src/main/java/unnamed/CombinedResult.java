/*
 * Gathers a mix of plain values and ListenableFutures into one future of a list in input order. A
 * counter starts at the input count plus one. Each input takes one off when its value is known,
 * and the constructor takes off the last one after every listener is registered. So the list is
 * set only after all slots are filled, never while the loop is still running.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Completes with the list of its inputs' values once every input is done. When allMustSucceed, the first
 * failed input fails it; otherwise a failed input gives null in the list.
 */
public final class CombinedResult extends AbstractResolvableFuture<Object> implements PendingResult {
    public CombinedResult(Iterable<?> inputs, boolean allMustSucceed) {
        List<Object> list = new ArrayList<>();
        inputs.forEach(list::add);
        Object[] values = new Object[list.size()];
        AtomicInteger remaining = new AtomicInteger(list.size() + 1);
        for (int i = 0; i < values.length; i++) {
            // Captured per iteration so that each listener writes its own slot.
            int index = i;
            Object input = list.get(i);
            if (!(input instanceof ListenableFuture)) {
                // Inputs that are not futures are stored as they are and count as done at once.
                values[index] = input;
                finishOne(remaining, values);
                continue;
            }
            ListenableFuture<?> future = (ListenableFuture<?>) input;
            future.addListener(() -> {
                try {
                    values[index] = future.get();
                } catch (Exception e) {
                    if (allMustSucceed) {
                        // Unwraps ExecutionException to its cause. Returning skips the countdown,
                        // so the counter never reaches zero and set is never called; the failure
                        // decides the result.
                        setException(e instanceof ExecutionException ? e.getCause() : e);
                        return;
                    }
                }
                // Also reached after a failure when allMustSucceed is false, leaving that slot
                // null; for example, inputs [a, failing future] give [a, null].
                finishOne(remaining, values);
            }, DirectExecutor.INSTANCE);
        }
        // With no inputs the counter starts at 1, so this call alone completes the result with an
        // empty list.
        finishOne(remaining, values);
    }

    private void finishOne(AtomicInteger remaining, Object[] values) {
        if (remaining.decrementAndGet() == 0) {
            set(Arrays.asList(values));
        }
    }
}
