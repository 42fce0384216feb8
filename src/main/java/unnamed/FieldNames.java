package unnamed;

import java.util.function.IntPredicate;

/** Range checks of ProtoMessage3's enum fields; every number passes (the schema is hidden). */
public final class FieldNames {
    /**
     * Accepts every number, so no enum value counts as unknown.
     */
    public static final IntPredicate FIRST_ENUM_VERIFIER = number -> true;
    public static final IntPredicate SECOND_ENUM_VERIFIER = number -> true;

    private FieldNames() {
    }
}
