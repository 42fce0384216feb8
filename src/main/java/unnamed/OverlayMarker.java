/*
 * Forwards plain tasks to the backing executor and turns each submitted Callable into a future
 * that is completed with the call's return value or with what it threw.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Runs work on a backing executor and hands back a future of each submitted call. */
public final class OverlayMarker implements Executor {
    public final Executor backing;

    public OverlayMarker(Executor backing) {
        this.backing = backing;
    }

    @Override
    public void execute(Runnable task) {
        backing.execute(task);
    }

    /**
     * The task checks isDone first, so a future already completed before the task runs, for
     * example by cancel, never invokes the call; any Throwable becomes the future's failure.
     */
    public PendingFuture submit(Callable<?> call) {
        FutureResult future = new FutureResult();
        execute(() -> {
            if (future.isDone()) {
                return;
            }
            try {
                future.set(call.call());
            } catch (Throwable e) {
                future.setException(e);
            }
        });
        return future;
    }
}
