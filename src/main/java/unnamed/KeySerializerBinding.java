package unnamed;

import java.util.function.Function;

/** Serializer of KMS AEAD keys of one class. */
public final class KeySerializerBinding extends SerializerEntry {
    /**
     * Looked up by the class of the KMS AEAD key being serialized.
     */
    public KeySerializerBinding(Class keyClass, Function<Object, Object> function) {
        super(keyClass, function);
    }
}
