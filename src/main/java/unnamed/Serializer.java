package unnamed;

/** Schema of a Play Billing protobuf message: computes a message's encoded size. */
public interface Serializer {
    /**
     * The size in bytes the message takes when encoded.
     */
    int getSerializedSize(Object message);
}
