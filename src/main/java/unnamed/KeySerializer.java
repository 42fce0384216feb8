package unnamed;

import java.util.function.Function;

/** Serializer of keys of one class. */
public final class KeySerializer extends SerializerEntry {
    /**
     * Looked up by the class of the key being serialized.
     */
    public KeySerializer(Class keyClass, Function<Object, Object> function) {
        super(keyClass, function);
    }
}
