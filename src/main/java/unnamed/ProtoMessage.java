/*
 * Lite message type holding a long and an int, with one default instance registered when the class
 * loads.
 */
package unnamed;

public final class ProtoMessage extends LiteMessage {
    /**
     * This field initializer runs before the static block below, so the instance already exists
     * when it is registered.
     */
    private static final ProtoMessage defaultInstance = new ProtoMessage();
    private long lastUpdated_;
    private int count_;

    static {
        LiteMessage.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object invokeMethod(int method) {
        // The method number becomes a zero-based index. Method 1 returns the byte 1, 3 the schema
        // info, 4 a new message, 5 a ProtoDefaultInstance wrapper and 6 the default instance. Any
        // other value, such as 2, reaches throw null and fails with a NullPointerException.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        }
                        return ProtoMessage.defaultInstance;
                    }
                    return new ProtoDefaultInstance(ProtoMessage.defaultInstance);
                }
                return new ProtoMessage();
            }
            Object[] objects = {"", ""};
            ProtoMessage instance = ProtoMessage.defaultInstance;
            return new SchemaInfo(instance, "", objects);
        }
        return (byte) 1;
    }
}
