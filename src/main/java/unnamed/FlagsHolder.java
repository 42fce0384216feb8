package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app-wide flag sources (set once at start-up, before they are read) and the executor for flag work. */
public final class FlagsHolder {
    /**
     * A single thread, so flag tasks run one at a time in the order they were submitted.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "flags");
        // A daemon thread, so pending flag work never keeps the process from exiting.
        thread.setDaemon(true);
        return thread;
    });

    /**
     * These are volatile, so a source set at start-up is seen by threads that read it later.
     */
    public static volatile FlagsSource PRIMARY;
    public static volatile FlagsSource SECONDARY;
    public static volatile FlagsSource source;

    private FlagsHolder() {
    }
}
