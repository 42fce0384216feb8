/*
 * Lite protobuf message with no fields of its own. One default instance is registered when the
 * class loads, and dynamicMethod answers the runtime's requests for a new instance or a parser.
 */
package unnamed;

/** The runtime part of RuntimeSettings, as a message of the ads protobuf copy. */
public final class RuntimeConfig extends DelegateSource {
    private static final RuntimeConfig DEFAULT_INSTANCE = new RuntimeConfig();
    private static volatile MessageParser PARSER;

    static {
        // The static block registers the default instance before any parse can ask for it.
        registerDefaultInstance(RuntimeConfig.class, DEFAULT_INSTANCE);
    }

    public static RuntimeConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, DelegateSource argument) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RuntimeConfig();
            case GET_PARSER:
                // Double-checked locking: the volatile PARSER is read outside the lock and again
                // inside it, so only one parser is built.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (RuntimeConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Any other method code returns null.
            default:
                return null;
        }
    }
}
