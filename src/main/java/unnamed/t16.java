package unnamed;

/** Message schema (default instance, info string, field objects) of the obfuscated protobuf copy. */
public final class t16 extends MessageInfo {
    public t16(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        // All three arguments go unchanged to the MessageInfo constructor.
        super(defaultInstance, info, objects);
    }
}
