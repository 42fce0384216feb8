package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Work that runs off the main thread; the static execute hands a task to a shared worker thread. */
public interface BackgroundExecutor {
    /**
     * A single daemon thread, so tasks run one at a time in submit order and never keep the
     * process alive.
     */
    ExecutorService SHARED = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "background-executor");
        thread.setDaemon(true);
        return thread;
    });

    static void execute(Runnable task) {
        SHARED.execute(task);
    }
}
