package unnamed;

/** Starts suspend functions that are not compiled as their own continuation. */
public final class Coroutines {
    private Coroutines() {
    }

    /** Runs the function with its receiver, resuming the completion when it finishes. */
    public static Object invoke(Function function, Object receiver, Object completion) {
        // The completion goes in as the last argument, where a suspend function takes its
        // continuation.
        return function.invoke(receiver, completion);
    }
}
