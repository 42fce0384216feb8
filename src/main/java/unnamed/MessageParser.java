package unnamed;

/** Parser of one message type of the ads protobuf copy. */
public interface MessageParser {
    /**
     * Declares no checked exception, unlike MessageParser2.
     */
    GeneratedMessageLite parseFrom(byte[] data);
}
