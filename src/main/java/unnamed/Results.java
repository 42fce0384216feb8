package unnamed;

/** Markers and helpers for the states a coroutine job completes with. */
public final class Results {
    /** The job is waiting for its children before it completes. */
    public static final Object UNDEFINED = new Token("COMPLETING_WAITING_CHILDREN", 0);

    private Results() {
    }

    /** The value a completed state stands for; states are kept unboxed here, so it is the state. */
    public static Object unwrap(Object state) {
        // The state is returned as it is; callers get the same object back.
        return state;
    }
}
