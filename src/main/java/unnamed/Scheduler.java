package unnamed;

/** Schedules tasks to be run. */
public interface Scheduler {
    /**
     * The implementation decides when the task runs and on which thread.
     */
    void schedule(Runnable task);
}
