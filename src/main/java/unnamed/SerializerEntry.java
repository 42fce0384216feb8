package unnamed;

import java.util.function.Function;

/** A Tink registry entry: the key it is found by (a class or a type URL) and the function it applies. */
public class SerializerEntry {
    /**
     * Used as a map key by the registry, so its equals and hashCode decide which keys clash.
     */
    public final Object key;
    public final Function<Object, Object> function;

    public SerializerEntry(Object key, Function<Object, Object> function) {
        this.key = key;
        this.function = function;
    }

    public final Object apply(Object input) {
        return function.apply(input);
    }
}
