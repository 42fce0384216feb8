package unnamed;

/** Body message of a ReportMessage. */
public final class MessageBody extends rz5 {
}
