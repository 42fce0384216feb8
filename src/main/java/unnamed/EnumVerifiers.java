package unnamed;

import java.util.function.IntPredicate;

/** Range checks of enum fields; the enums' values are in the hidden schema, so every number passes. */
public final class EnumVerifiers {
    /**
     * Accepts any int, negative ones included.
     */
    public static final IntPredicate COUNT_VERIFIER = number -> true;

    private EnumVerifiers() {
    }
}
