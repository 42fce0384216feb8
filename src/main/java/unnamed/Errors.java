package unnamed;

/** Raises an invalid-argument failure with the given message. */
public final class Errors {
    private Errors() {
    }

    /**
     * Always throws; it never returns normally.
     */
    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
