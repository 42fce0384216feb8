package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Reads the outcome of a future that is already done. */
public final class FutureHelper {
    private FutureHelper() {
    }

    /** The done future's value; its failure comes out as ExecutionException. Waits through interrupts. */
    public static Object getDone(Future future) throws ExecutionException {
        // Checked first, so get() below never blocks.
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    // Retry: a done future's get returns at once, so the loop ends.
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                // Restores the interrupt flag so the caller still sees it.
                Thread.currentThread().interrupt();
            }
        }
    }
}
