package unnamed;

/** Header message of a ReportMessage. */
public final class MessageHeader extends rz5 {
}
