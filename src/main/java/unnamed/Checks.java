/*
 * Static guards that throw on a null or empty argument and otherwise return it unchanged, so a
 * check can wrap an expression inline.
 */
package unnamed;

/** Argument and state checks shared by the library pieces. */
public final class Checks {
    private Checks() {}

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        // String.valueOf turns a null message into the text "null", so the message argument itself
        // may be null.
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }

    public static <T> T requireNonNull(T value) {
        // Forwards to checkNotNull, so it throws the same "null reference" message.
        return checkNotNull(value);
    }

    public static <T> T notNull(T value) {
        return checkNotNull(value);
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
