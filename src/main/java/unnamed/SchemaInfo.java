package unnamed;

/** Message schema (default instance, info string, field objects) of the lite message copy. */
public final class SchemaInfo extends MessageInfo {
    public SchemaInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        // All three arguments are passed straight to MessageInfo unchanged.
        super(defaultInstance, info, objects);
    }
}
