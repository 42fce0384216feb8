package unnamed;

/** Protobuf field types, in the wire-format order that map-entry sizing switches on. */
public enum FieldType {
    /**
     * Code relies on this order, so inserting or moving a constant changes the ordinals.
     */
    DOUBLE, FLOAT, INT64, UINT64, INT32, FIXED64, FIXED32, BOOL, STRING, GROUP, MESSAGE, BYTES, UINT32, ENUM,
    SFIXED32, SFIXED64, SINT32, SINT64
}
