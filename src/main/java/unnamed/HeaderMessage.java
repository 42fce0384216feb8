package unnamed;

/** Header message of a ProtoMessage2. */
public final class HeaderMessage extends GeneratedMessageLite {
}
