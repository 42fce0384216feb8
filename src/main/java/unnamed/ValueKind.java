package unnamed;

/** Java-side kinds of protobuf field values. */
public enum ValueKind {
    /**
     * The declaration order fixes the ordinals, so reordering changes any lookup by ordinal.
     */
    VOID, INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE
}
