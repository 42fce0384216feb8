/*
 * Protobuf-style message type with a single int bit field, a shared default instance and a lazily
 * built parser. Its static block registers the default instance with DelegateSource, and parseFrom
 * parses through DelegateSource.parseWith from that instance.
 */
package unnamed;

public final class SettingsMessage extends DelegateSource {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField0;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        DelegateSource.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    public static SettingsMessage parseFrom(CodedInput input, Extensions extensions) {
        return (SettingsMessage)DelegateSource.parseWith(SettingsMessage.DEFAULT_INSTANCE, input, extensions);
    }

    public static SettingsMessage getDefaultInstance() {
        return SettingsMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, DelegateSource message) {
        // The raw method number is first mapped through StringFormatter.toMethodIndex; indices 0
        // and 2 to 6 each return a fixed object.
        switch(StringFormatter.toMethodIndex(method)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {""};
                return new RawMessageInfo2(SettingsMessage.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new SettingsMessage();
            }
            case 4: {
                return new GeneratedWrapper(SettingsMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return SettingsMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked lazy creation: the volatile field lets threads see a fully built
                // parser, and the class lock ensures only one is created.
                MessageParser result = SettingsMessage.parser;
                if(result == null) {
                    synchronized(SettingsMessage.class) {
                        result = SettingsMessage.parser;
                        if(result == null) {
                            result = new LazyMessageParser(SettingsMessage.DEFAULT_INSTANCE);
                            SettingsMessage.parser = result;
                        }
                    }
                }

                return result;
            }
            default: {
                // Any other index, 1 included, throws a NullPointerException.
                throw null;
            }
        }
    }

    public final int getBits() {
        return this.bitField0;
    }
}
