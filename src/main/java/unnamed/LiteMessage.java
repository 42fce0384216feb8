/*
 * Holds one shared default instance, registered with the base class when the class loads.
 */
package unnamed;

public class LiteMessage extends ProtoMessageBase {
    private static final LiteMessage DEFAULT_INSTANCE;
    private int bitField;
    private DefaultMessage pendingList;
    private UpdateState pendingUpdate;

    static {
        LiteMessage defaultInstance = new LiteMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefault(LiteMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int method) {
        // Shifted by one: method 1 returns byte 1, 3 a schema description, 4 a new instance, 5 a
        // builder over the default, and 6 the default itself; 2 and any other value reach the
        // throw.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LiteMessage();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
