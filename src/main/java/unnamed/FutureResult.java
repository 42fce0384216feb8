package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/** A PendingFuture completed by whoever holds it: with a value, a failure, or another future's outcome. */
public class FutureResult extends PendingFuture {

    public boolean set(Object value) {
        return complete(value, null, false);
    }

    public boolean setException(Throwable failure) {
        return complete(null, failure, false);
    }

    /** Completes with source's outcome once source completes. */
    public void setFuture(ListenableFuture<?> source) {
        // Runnable::run runs on the completing thread, so this result follows source with no extra
        // hop.
        source.addListener(() -> {
            try {
                set(source.get());
            } catch (CancellationException e) {
                // A cancelled source cancels this result too.
                cancel(false);
            } catch (ExecutionException e) {
                // Unwrapped, so the original cause is recorded.
                setException(e.getCause());
            } catch (Throwable e) {
                setException(e);
            }
        }, Runnable::run);
    }
}
