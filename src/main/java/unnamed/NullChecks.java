package unnamed;

import java.util.Objects;

/** Null checks. */
public final class NullChecks {
    private NullChecks() {
    }

    public static Object checkNotNull(Object value) {
        // Returns the value itself, so it can be used inline; a null value throws
        // NullPointerException.
        return Objects.requireNonNull(value);
    }

    /** Fails for a value that may not be null. */
    public static void nullValue(String message) {
        // Always throws and never returns.
        throw new NullPointerException(message);
    }
}
