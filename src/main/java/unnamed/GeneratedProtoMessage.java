package unnamed;

/** A protobuf-lite message as map-entry sizing sees it: its encoded size. */
public interface GeneratedProtoMessage {
    /**
     * The size is in bytes of the encoded fields, without any length prefix.
     */
    int getSerializedSize();
}
