package unnamed;

/** Reports a bad argument by throwing IllegalArgumentException with the message. */
public final class ErrorUtil {
    private ErrorUtil() {
    }

    /**
     * Always throws; it never returns normally.
     */
    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
