package unnamed;

/** Argument checks: each throws when its condition does not hold. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    /** A builder's required module must have been set. */
    public static void checkBuilderRequirement(Object value, Class<?> required) {
        // Throws IllegalStateException, not NullPointerException; the message names the required
        // class.
        if (value == null) throw new IllegalStateException(required.getCanonicalName() + " must be set");
    }

    /** The first count elements must not be null. */
    public static Object[] checkElementsNotNull(Object[] elements, int count) {
        // Checks only indices below count: later elements may be null, and a count beyond the
        // length throws.
        for (int i = 0; i < count; i++) {
            if (elements[i] == null) throw new NullPointerException("at index " + i);
        }
        return elements;
    }
}
