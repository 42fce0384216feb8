/*
 * A message with no fields: the static block creates and registers one default instance, and
 * dynamicMethod answers the runtime's requests by number.
 */
package unnamed;

public final class DefaultMessage2 extends GeneratedMessageLite {
    private static final DefaultMessage2 DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(int method) {
        // Numbers are shifted by one: 1 returns 1, 3 the empty message info, 4 a new instance, 5 a
        // builder, 6 the default instance; 2 or any other number throws a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new DefaultMessage2();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        DefaultMessage2 defaultInstance = new DefaultMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(DefaultMessage2.class, defaultInstance);
    }

    public DefaultMessage2() {
        super();
    }
}
