package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Background executor of the ads runtime: one daemon thread, started on first use
public final class wz implements Executor {
    private ExecutorService thread;

    @Override
    public synchronized void execute(Runnable task) {
        // Synchronized, so only one executor is ever made; it is never shut down, and as a daemon
        // it does not keep the process alive.
        if (thread == null) {
            thread = Executors.newSingleThreadExecutor(runnable -> {
                Thread t = new Thread(runnable, "ads-background");
                t.setDaemon(true);
                return t;
            });
        }
        thread.execute(task);
    }
}
