package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

/** Completes when the request it belongs to is cancelled or no longer needed. */
public final class ResponseCallbacks extends AbstractResolvableFuture<Object> {
    /**
     * Made public here; it returns false when the future had already completed.
     */
    @Override
    public final boolean set(Object value) {
        return super.set(value);
    }
}
