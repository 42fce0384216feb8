package unnamed;

/** State of a job that has not completed: whether it is active, and its list of handlers (null for none). */
public interface IncompleteState {
    boolean isActive();

    /**
     * Callers must handle null, which means the job has no handlers.
     */
    StateList getState();
}
