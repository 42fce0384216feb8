package unnamed;

import java.util.Objects;

/** Equality of possibly null objects. */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal; null and non-null are not.
        return Objects.equals(a, b);
    }
}
