/*
 * Protobuf-lite style message with no fields, whose single default instance is built and
 * registered with ProtoLiteMessage when the class loads.
 */
package unnamed;

public final class DefaultMessage extends ProtoLiteMessage {
    private static final DefaultMessage DEFAULT_INSTANCE;

    static {
        DefaultMessage instance = new DefaultMessage();
        DEFAULT_INSTANCE = instance;
        ProtoLiteMessage.registerDefaultInstance(DefaultMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is shifted down by one before matching, so 4 reaches case 3 and returns a
        // new message, and 6 returns the shared default. For 2 or any unlisted value, throw null
        // raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new DefaultMessage();
            case 4:
                return new DefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
