package unnamed;

import java.util.concurrent.CompletableFuture;

/** Future whose result is set from outside: a value, a failure, or another future's outcome. */
public final class SettableResult extends CompletableFuture<Object> {
    public boolean set(Object value) {
        // Returns false when this future already has an outcome; the first outcome wins.
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }

    public void setFuture(CompletableFuture<?> other) {
        // Mirrors other once it finishes; runs at once if other is already done.
        other.whenComplete((value, error) -> {
            if (error != null) {
                completeExceptionally(error);
            } else {
                complete(value);
            }
        });
    }
}
