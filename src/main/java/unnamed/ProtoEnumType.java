package unnamed;

/** Enum field type of GeneratedDefaultMessage; its named values are in the hidden schema, so only UNRECOGNIZED. */
public enum ProtoEnumType implements ProtoEnum {
    UNRECOGNIZED;

    /**
     * This is the only value, so every field of this type reads as -1.
     */
    @Override
    public int getNumber() {
        return -1;
    }
}
