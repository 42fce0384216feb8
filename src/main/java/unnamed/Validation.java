/*
 * Throws IllegalArgumentException with the given message, so fail never returns normally.
 */
package unnamed;

/** Rejects an invalid argument. */
public final class Validation {
    private Validation() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
