package unnamed;

/** The final state of a coroutine that failed, with the cause and whether it was handled. */
public final class CompletedFailure {
    public final Throwable cause;
    public final boolean handled;

    public CompletedFailure(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
