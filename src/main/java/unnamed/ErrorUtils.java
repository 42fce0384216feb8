package unnamed;

/** Fails on a state the code cannot reach. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /**
     * Always throws; it never returns normally.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
