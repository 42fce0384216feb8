package unnamed;

/** The state of a job that failed or was cancelled, with its cause. */
public final class FailedState {
    /**
     * The cause of either outcome, failure or cancellation.
     */
    public final Throwable cause;

    public FailedState(Throwable cause) {
        this.cause = cause;
    }
}
