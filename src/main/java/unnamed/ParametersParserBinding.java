package unnamed;

import java.util.function.Function;

/** Parser of serialized KMS AEAD parameters of one type URL. */
public final class ParametersParserBinding extends SerializerEntry {
    public ParametersParserBinding(ByteSequence typeUrl, Function<Object, Object> function) {
        // Passes the type URL and parse function unchanged to SerializerEntry.
        super(typeUrl, function);
    }
}
