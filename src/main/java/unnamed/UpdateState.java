package unnamed;

/** Pending-update message of a LiteMessage. */
public final class UpdateState extends ProtoMessageBase {
}
