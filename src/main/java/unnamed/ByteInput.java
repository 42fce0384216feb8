package unnamed;

/** Serialized message input of the ads protobuf copy. */
public final class ByteInput extends CodedInputStream {
    /**
     * Parses serialized messages from buffer with CodedInputStream's reading.
     */
    public ByteInput(byte[] buffer) {
        super(buffer);
    }
}
