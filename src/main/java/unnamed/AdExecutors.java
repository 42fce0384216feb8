package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The ads SDK's executors. */
public final class AdExecutors {

    /** Runs tasks on a pool of daemon threads; a submitted task's future completes with its result. */
    public static final class Background implements AdExecutor {
        /**
         * Threads are made on demand and reused; daemon threads never keep the process alive.
         */
        private final ExecutorService threads = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "AdBackground");
            thread.setDaemon(true);
            return thread;
        });

        @Override
        public final void execute(Runnable task) {
            threads.execute(task);
        }

        @Override
        public final PendingResult submit(Callable task) {
            // The task runs as the transform of an already completed null result, dispatched on
            // this executor.
            return new TransformedFuture(CompletedFuture.NULL_RESULT, input -> new CompletedFuture(task.call()), this);
        }
    }

    public static final AdExecutor background = new Background();
}
