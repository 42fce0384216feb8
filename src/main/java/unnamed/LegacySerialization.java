package unnamed;

import java.util.function.Function;

/** Serializers and parsers of keys and parameters known only in serialized form: kept as they are. */
public final class LegacySerialization {
    /**
     * Identity functions: keys and parameters known only in serialized form pass through
     * unconverted.
     */
    public static final SerializerEntry KEY_SERIALIZER = new SerializerEntry(SerializedKey.class, Function.identity());
    public static final SerializerEntry KEY_PARSER = new SerializerEntry(KeyRecord.class, Function.identity());
    public static final SerializerEntry PARAMS_SERIALIZER = new SerializerEntry(TypedKeyParameters.class, Function.identity());
    public static final SerializerEntry PARAMS_PARSER = new SerializerEntry(KeyParametersBase.class, Function.identity());

    private LegacySerialization() {
    }
}
