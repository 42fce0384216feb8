package unnamed;

import java.util.function.Function;

/** Serializers and parsers of keys and parameters held as Tink protobuf messages: kept as they are. */
public final class ProtoSerialization {
    /**
     * Each entry's function is the identity, so the message is passed on unchanged both ways.
     */
    public static final SerializerEntry KEY_SERIALIZER = new SerializerEntry(KeyProto.class, Function.identity());
    public static final SerializerEntry KEY_PARSER = new SerializerEntry(KeyData.class, Function.identity());
    public static final SerializerEntry PARAMS_SERIALIZER = new SerializerEntry(KeyParams.class, Function.identity());
    public static final SerializerEntry PARAMS_PARSER = new SerializerEntry(KeyTemplateInfo.class, Function.identity());

    private ProtoSerialization() {
    }
}
