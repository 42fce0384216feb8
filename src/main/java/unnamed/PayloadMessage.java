/*
 * Message type carrying an integer count and an optional payload, built around one default
 * instance that is created and registered when the class loads. parseFrom and newBuilder both
 * start from that default instance. dynamicMethod answers the base class's requests by ordinal: a
 * fixed byte, schema info, a new instance, a builder, the default instance, or a parser that is
 * created lazily and shared. Setting the payload records its presence in a bit field, while
 * reading it falls back to the payload type's default.
 */
package unnamed;

public final class PayloadMessage extends DelegateSource {
    private static final PayloadMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private int count;
    private PayloadContent payload;

    static {
        PayloadMessage payloadMessage = new PayloadMessage();
        // The default instance must exist before registration and before any parse or builder
        // call, because every one of them uses it as the template.
        DEFAULT_INSTANCE = payloadMessage;
        registerDefaultInstance(PayloadMessage.class, payloadMessage);
    }

    public static PayloadMessage parseFrom(ByteInput input, ExtensionLookup extensionRegistryLite) {
        return (PayloadMessage) parseMessage(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static PayloadMessageBuilder newBuilder() {
        return (PayloadMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getCount() {
        return this.count;
    }

    public final void setPayload(PayloadContent payload) {
        this.payload = payload;
        // Bit 0 marks the payload as explicitly set; count has no presence bit, so a zero count
        // and an unset count look the same.
        this.bitField |= 1;
    }

    public final void setCount(int i) {
        this.count = i;
    }

    @Override
    public final Object dynamicMethod(int i, DelegateSource payloadMessage) {
        // The integer request code is converted to an ordinal, and the nested checks pick the
        // answer from it.
        int w = StringFormatter.toOrdinal(i);
        if (w != 0) {
            if (w != 2) {
                if (w != 3) {
                    if (w != 4) {
                        if (w != 5) {
                            if (w == 6) {
                                MessageParser messageParser = PARSER;
                                // Double-checked locking: the volatile read skips the lock once
                                // PARSER exists, and the second read inside the lock stops two
                                // threads from each creating a parser.
                                if (messageParser == null) {
                                    synchronized (PayloadMessage.class) {
                                        messageParser = PARSER;
                                        if (messageParser == null) {
                                            messageParser = new LazyMessageParser(DEFAULT_INSTANCE);
                                            PARSER = messageParser;
                                        }
                                    }
                                }
                                return messageParser;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new PayloadMessageBuilder(DEFAULT_INSTANCE);
                }
                return new PayloadMessage();
            }
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }

    public final PayloadContent getPayload() {
        PayloadContent current = this.payload;
        // Never returns null: an unset payload yields the payload type's default instance.
        return current == null ? PayloadContent.getDefaultInstance() : current;
    }
}
