package unnamed;

/** Runs posted tasks one at a time, in order, off the main thread. */
public final class TaskQueue {
    /**
     * One queue for the whole process, so all posted tasks share one order.
     */
    private static final QueueExecutor QUEUE = new QueueExecutor(AppExecutors.background);

    private TaskQueue() {
    }

    public static void post(Runnable task) {
        QUEUE.enqueue(task);
    }
}
