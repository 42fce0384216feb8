package unnamed;

import java.util.function.Function;

/** Parser of serialized KMS AEAD keys of one type URL. */
public final class KeyParserBinding extends SerializerEntry {
    /**
     * Keyed by the type URL of the KMS AEAD keys it parses.
     */
    public KeyParserBinding(ByteSequence typeUrl, Function<Object, Object> function) {
        super(typeUrl, function);
    }
}
