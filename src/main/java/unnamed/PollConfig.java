/*
 * A message type whose new instances start with pollIntervalMillis 1000 and lastUpdated -1.
 * dynamicMethod chooses an operation by the index that Ordinals.indexOf returns. Index 0 returns
 * byte 1, 2 returns message info built on the shared default instance, 3 returns a new instance, 4
 * a factory bound to the default, 5 the default itself, and 6 the shared parser. The static
 * initializer creates the default instance and registers it with DelegateSource.
 */
package unnamed;

public final class PollConfig
extends DelegateSource {
    private static final PollConfig DEFAULT_INSTANCE;
    private int bitField;
    private int pollIntervalMillis;
    private long lastUpdated;
    private static volatile MessageParser PARSER;

    public PollConfig() {
        this.lastUpdated = -1L;
        this.pollIntervalMillis = 1000;
    }

    @Override
    public final Object dynamicMethod(int method, DelegateSource argument) {
        // Index 1, and any index not listed, falls through to throw null, which throws a
        // NullPointerException.
        switch (Ordinals.indexOf(method)) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] objectArray = new Object[]{"", "", "", ProtoFieldNames.verifier};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objectArray);
            }
            case 3: {
                return new PollConfig();
            }
            case 4: {
                return new DefaultMessageFactory(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Lazily creates the shared parser with double-checked locking
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    // PARSER is volatile, so once a parser is published every thread sees it fully
                    // built. The second read under the lock means only one parser is ever created,
                    // even when threads race.
                    synchronized (PollConfig.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyMessageParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            }
        }
        throw null;
    }

    static {
        PollConfig pollConfig;
        // The default must exist before registration, and cases 2, 4, 5 and 6 rely on it being
        // set.
        DEFAULT_INSTANCE = pollConfig = new PollConfig();
        DelegateSource.registerDefault(PollConfig.class, pollConfig);
    }
}
