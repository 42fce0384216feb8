package unnamed;

import java.util.concurrent.ExecutionException;

/**
 * Listener of a finished future (kind 0 is the only kind): passes its value, or the cause of its
 * failure, to the callback.
 */
public final class ResultCallbackRunnable implements Runnable {
    public final int kind;
    public final PendingResult future;
    public final ConfigResultCallback callback;

    public ResultCallbackRunnable(int kind, PendingResult future, ConfigResultCallback callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (Throwable t) {
            // Anything else, such as cancellation or interruption, is passed on as it is.
            callback.onFailure(t);
            return;
        }
        // onSuccess is outside the try, so an exception thrown from it is never reported through
        // onFailure.
        callback.onSuccess(value);
    }
}
