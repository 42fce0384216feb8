package unnamed;

/** The state of a job that is finishing, waiting for its children; cancelling if it finishes by cancellation. */
public final class FinishingState {
    /**
     * True when finishing by cancellation, false when completing normally.
     */
    public final boolean cancelling;

    public FinishingState(boolean cancelling) {
        this.cancelling = cancelling;
    }

    public boolean isCancelling() {
        return cancelling;
    }
}
