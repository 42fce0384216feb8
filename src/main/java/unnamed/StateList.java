package unnamed;

/** The handler list of an active job, itself an incomplete state. */
public class StateList implements IncompleteState {
    /**
     * Always active: a job that holds a handler list has not completed.
     */
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public StateList getState() {
        return this;
    }
}
