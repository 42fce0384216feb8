/*
 * Protobuf-lite message with no declared fields. Its static initializer registers the shared
 * default instance, and i answers the generic message operations by mapping its code through
 * StringFormatter.classify.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeysetData extends unnamed.GeneratedMessageLite {
    private static volatile MessageParser2 PARSER;
    private static final KeysetData DEFAULT_INSTANCE = new KeysetData();

    public static KeysetData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        unnamed.GeneratedMessageLite.registerDefaultInstance(KeysetData.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(int method) {
        // Each case returns one piece of generated-message support: a byte flag, message info, a
        // new instance, a builder, the default instance or the parser.
        switch (StringFormatter.classify(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Message info is built around the default instance, with no object array.
                return new RawMessageInfo3(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new KeysetData();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE, 0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read once without a lock, then
                // checked again under the class lock. Even when threads race on the first call,
                // only one ProtoParser is stored and returned.
                MessageParser2 messageParser2 = PARSER;
                if (messageParser2 == null) {
                    synchronized (KeysetData.class) {
                        messageParser2 = PARSER;
                        if (messageParser2 == null) {
                            messageParser2 = new ProtoParser();
                            PARSER = messageParser2;
                        }
                    }
                }
                return messageParser2;
            default:
                // Any code that maps to no case reaches the assertion; null is returned only if
                // that call returns.
                Assertions.unreachable();
                return null;
        }
    }

    public static KeysetData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Parsing is delegated to the base class, with the default instance as prototype;
        // malformed input surfaces as InvalidProtocolBufferException.
        return (KeysetData) unnamed.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
