/*
 * Wrapper around a Tink shaded protobuf message that returns the stored defaultInstance as its
 * proto and clones by way of cloneBuilder.
 */
package unnamed;

public final class ProtobufLiteCopy extends ProtoMessageBase implements ByteStringSource {

    public ProtobufLiteCopy(com.google.crypto.tink.shaded.protobuf.e message) {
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
