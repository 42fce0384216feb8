package unnamed;

/** A protobuf enum value with its wire number. */
public interface ProtoEnum {
    /**
     * The number this value has on the wire.
     */
    int getNumber();
}
