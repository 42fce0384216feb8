package unnamed;

/** Parser of one message type of the session-config protobuf copy. */
public interface kg5 extends MessageParser {
}
