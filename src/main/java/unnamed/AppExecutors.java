package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's shared executors: background runs work off the main thread. */
public final class AppExecutors {
    public static final ExecutorService background = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "app-background");
        // Daemon threads never keep the process alive; the cached pool starts threads as needed
        // and reuses idle ones.
        thread.setDaemon(true);
        return thread;
    });

    private AppExecutors() {
    }
}
