package unnamed;

/** A call queued for a bound service, identified by its task id. */
public interface ServiceTask {
    int getTaskId();

    /**
     * Runs the queued call; getTaskId identifies it without running it.
     */
    void runTask();
}
