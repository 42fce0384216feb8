package unnamed;

/** A tutorial step's action, run when the step before it is done. */
public interface StepCallback {
    /**
     * Called once the previous step is done; takes and returns nothing.
     */
    void onAction();
}
