package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class CompletionLatch extends AbstractResolvableFuture<Object> {
    public final boolean tryComplete(Object predicate) {
        // Completes with null unless already complete.
        return set(null);
    }
}
