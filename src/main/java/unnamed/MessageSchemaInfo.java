package unnamed;

/** Message schema (default instance, info string, field objects) of the default-message copy. */
public final class MessageSchemaInfo extends MessageInfo {
    public MessageSchemaInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        // Adds nothing to MessageInfo; only the type differs.
        super(defaultInstance, info, objects);
    }
}
