package unnamed;

/** Queues tasks to be run. */
public interface ExecutorSink {
    void enqueue(Runnable task);
}
