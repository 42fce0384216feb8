package unnamed;

/** Message schema (default instance, info string, field objects) of the ads protobuf copy. */
public final class RawMessageInfo2 extends MessageInfo {
    /**
     * All three parts go unchanged to MessageInfo.
     */
    public RawMessageInfo2(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
