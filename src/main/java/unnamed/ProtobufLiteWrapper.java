/*
 * Wrapper around a Tink shaded protobuf message whose getProto returns defaultInstance and whose
 * clone delegates to cloneBuilder.
 */
package unnamed;

public final class ProtobufLiteWrapper extends ProtoMessageBase implements ByteStringSource {

    public ProtobufLiteWrapper(com.google.crypto.tink.shaded.protobuf.e message) {
        super(message);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getProto() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

}
