package unnamed;

import java.util.function.Function;

/** Registry entry of the primitive type the key managers make, passed on as made. */
public final class PrimitiveEntry {
    /**
     * The identity function passes the primitive on unwrapped and unchanged.
     */
    public static final SerializerEntry DEFAULT = new SerializerEntry(KeyPrimitive.class, Function.identity());

    private PrimitiveEntry() {
    }
}
