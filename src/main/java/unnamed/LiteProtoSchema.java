package unnamed;

/** Message schema (default instance, info string, field objects) of the lite proto copy. */
public final class LiteProtoSchema extends MessageInfo {
    public LiteProtoSchema(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        // All three arguments go unchanged to MessageInfo; this class adds no state.
        super(defaultInstance, info, objects);
    }
}
