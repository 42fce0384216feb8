package unnamed;

import java.util.concurrent.Executor;

/** Executors for task listeners: DIRECT runs them on the thread that completes the task. */
public final class TaskExecutors {
    /**
     * Runs inline, on the thread that completes the task or adds the listener.
     */
    public static final Executor DIRECT = Runnable::run;

    private TaskExecutors() {
    }
}
