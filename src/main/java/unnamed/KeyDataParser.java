package unnamed;

import java.util.function.Function;

/** Parser of serialized keys of one type URL. */
public final class KeyDataParser extends SerializerEntry {
    /**
     * Keyed by the type URL of the serialized keys it parses.
     */
    public KeyDataParser(ByteSequence typeUrl, Function<Object, Object> function) {
        super(typeUrl, function);
    }
}
