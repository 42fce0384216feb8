package unnamed;

/** Message schema (default instance, info string, field objects) of the session-config protobuf copy. */
public final class rg5 extends MessageInfo {
    public rg5(nf5 defaultInstance, String info, Object[] objects) {
        // All three arguments go unchanged to the MessageInfo constructor.
        super(defaultInstance, info, objects);
    }
}
