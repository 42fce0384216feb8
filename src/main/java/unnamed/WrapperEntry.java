package unnamed;

import java.util.function.Function;

/** Registry entry of the wrapper of primitive sets, passing the set on as it is. */
public final class WrapperEntry {
    /**
     * Identity function: the primitive set is passed on unchanged.
     */
    public static final SerializerEntry DEFAULT = new SerializerEntry(PrimitiveEntry.class, Function.identity());

    private WrapperEntry() {
    }
}
