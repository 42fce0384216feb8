package unnamed;

/** A protobuf enum value with its wire number, as the messaging copy names it. */
public interface NumberedEnum extends ProtoEnum {
}
