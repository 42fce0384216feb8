/*
 * Message type built on DelegateSource that holds a MessageBytes payload and a bit field. The
 * single default instance made in the static block backs parseFrom, newBuilder and getParser.
 * dynamicMethod answers the base class's numbered requests with the default, a fresh instance, a
 * builder, message info or the shared parser, and the parser is created lazily on first request.
 */
package unnamed;

public final class ConfigMessage extends DelegateSource {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private MessageBytes payload;

    public ConfigMessage() {
        // The payload is never null, because it starts as the shared EMPTY value and setPayload
        // rejects null.
        payload = MessageBytes.EMPTY;
    }

    public static ConfigMessage parseFrom(MessageBytes data, ExtensionLookup extensionRegistry) {
        return (ConfigMessage) DelegateSource.parse(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageParser getParser() {
        return DEFAULT_INSTANCE.parserForType();
    }

    @Override
    public final Object dynamicMethod(int method, DelegateSource arg1) {
        MessageParser parser;
        // Util.toIndex turns the request code into a case index; any index with no case here, such
        // as 1, reaches throw null and raises NullPointerException.
        switch (Util.toIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once without a lock, and only
                // when it is null is it read again under the class lock. This way at most one
                // LazyMessageParser is built and published to all threads.
                MessageParser current = PARSER;
                if (current == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }

                    return parser;
                }

                return current;
            default:
                throw null;
        }
    }

    public final int getBitField() {
        return bitField;
    }

    public final MessageBytes getPayload() {
        return payload;
    }

    public final void setPayload(MessageBytes value) {
        value.getClass();
        payload = value;
    }

    static {
        // This must run before parseFrom, newBuilder or getParser, because all three go through
        // DEFAULT_INSTANCE; class initialization ensures that order.
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        DelegateSource.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }
}
