/*
 * Throws IllegalArgumentException with the given message; raise never returns normally.
 */
package unnamed;

/** Throws argument errors. */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
