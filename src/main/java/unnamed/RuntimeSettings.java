/*
 * Message class with an optional RuntimeConfig, whose presence is tracked by bit 1 of bitField,
 * and a plain int value. The static block creates and registers one default instance. parseFrom,
 * newBuilder and dynamicMethod all build on that instance, and the shared parser is created lazily
 * on first request.
 */
package unnamed;

public final class RuntimeSettings extends DelegateSource {

    private int bitField;
    private RuntimeConfig config;
    private int value;


    public static RuntimeSettings parseFrom(
            ByteInput data, ExtensionLookup extensionRegistry) {
        return (RuntimeSettings) DelegateSource.parsePartial(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * An unset config reads as RuntimeConfig's default instance, so callers never get null.
     */
    public final RuntimeConfig getConfig() {
        RuntimeConfig result =
                (this.config == null) ? 
                        RuntimeConfig.getDefaultInstance()
                        : this.config;
        return result;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setConfig(RuntimeConfig value) {
        this.config = value;
        // Sets presence bit 1. The value field has no presence bit, so 0 and unset cannot be told
        // apart.
        this.bitField |= 1;
    }

    public final void setValue(int r) {
        this.value = r;
    }

    public static RuntimeSettingsBuilder newBuilder() {
        RuntimeSettingsBuilder res = (RuntimeSettingsBuilder) DEFAULT_INSTANCE.newBuilderForType();
        return res;
    }

    // Answers the message runtime's requests, selected by method ordinal.
    @Override
    public final Object dynamicMethod(int method, DelegateSource other) {
        // Ordinal 0 reports the message as initialized (1). Ordinal 2 returns schema info, 3 a new
        // instance, 4 a builder, 5 the default instance and 6 the shared parser. Any other
        // ordinal, 1 included, falls through to throw null, which raises a NullPointerException.
        switch (MethodOrdinals.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[] {"", "", ""};
                RuntimeSettings defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(
                        defaultInstance,
                        "",
                        objects);
            }
            case 3:
                return new RuntimeSettings();
            case 4:
                return new RuntimeSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                // Double-checked locking on the volatile PARSER field. The first caller that finds
                // it null creates the parser under the class lock, and every later caller reuses
                // that parser.
                if (parser == null) {
                    synchronized (RuntimeSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw null;
    }

    /**
     * Assigned once in the static block during class initialization, before any static method can
     * read it.
     */
    private static final RuntimeSettings DEFAULT_INSTANCE;

    static {
        RuntimeSettings defaultInstance = new RuntimeSettings();
        DEFAULT_INSTANCE = defaultInstance;
        DelegateSource.registerDefault(
                RuntimeSettings.class,
                defaultInstance
        );
    }

    private static volatile MessageParser PARSER;
}
