package unnamed;

/** Bytes of an ads protobuf message or bytes field. */
public final class MessageBytes extends ByteString {
    /**
     * One shared empty value, holding zero bytes.
     */
    public static final MessageBytes EMPTY = new MessageBytes(new byte[0]);

    public MessageBytes(byte[] bytes) {
        super(bytes);
    }
}
