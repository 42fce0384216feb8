package unnamed;

import java.util.function.IntPredicate;

/** Range checks of the ads messages' enum fields; every number passes (the schema is hidden). */
public final class ProtoFieldNames {
    /**
     * Both checks accept any number, so no enum value is ever rejected.
     */
    public static final IntPredicate verifier = number -> true;
    public static final IntPredicate instance = number -> true;

    private ProtoFieldNames() {
    }
}
