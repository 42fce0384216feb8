/*
 * Holds one daemon thread that runs the queued ads background tasks one at a time.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Shared background executor of the ads code. */
public final class BackgroundExecutors {
    public static final Executor BACKGROUND = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ads-background");
        // As a daemon thread, it never keeps the process alive.
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutors() {
    }
}
