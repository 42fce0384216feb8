package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The background executor ad events are logged on. */
public final class ExecutorHolder {
    /**
     * A single thread, so events are logged one at a time in submission order; as a daemon it
     * never keeps the VM alive.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "ad-events");
        thread.setDaemon(true);
        return thread;
    });

    private ExecutorHolder() {
    }
}
