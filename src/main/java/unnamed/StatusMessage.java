/*
 * Lite protobuf message with two int fields. dynamicMethod returns, by operation kind, the schema
 * info, a new message, a factory, the shared default or a parser. The parser is built lazily, is
 * shared across threads and is created at most once under the class lock.
 */
package unnamed;

public final class StatusMessage extends DelegateSource {
    private static final StatusMessage DEFAULT_INSTANCE;
    /**
     * volatile, so a thread that reads a non-null PARSER also sees the fully built parser.
     */
    private static volatile MessageParser PARSER;
    // read reflectively through the message schema
    private int zza;
    private int zzb;

    static {
        StatusMessage statusMessage = new StatusMessage();
        DEFAULT_INSTANCE = statusMessage;
        DelegateSource.registerDefaultInstance(StatusMessage.class, statusMessage);
    }

    @Override
    public final Object dynamicMethod(int operationId, DelegateSource delegateSource) {
        // Kind 0 answers the byte 1, 2 the schema, 3 a new message, 4 a factory over the default,
        // 5 the default and 6 the parser; kind 1 and any other kind reach throw null and raise
        // NullPointerException.
        int kind = InvokeKinds.ordinal(operationId);
        if (kind == 0) {
            return (byte) 1;
        }
        if (kind != 2) {
            if (kind != 3) {
                if (kind != 4) {
                    if (kind != 5) {
                        if (kind == 6) {
                            MessageParser messageParser = PARSER;
                            // Double-checked locking: the unlocked read skips the lock once PARSER
                            // is set, and the second read inside the lock stops two threads from
                            // each building a parser.
                            if (messageParser == null) {
                                synchronized (StatusMessage.class) {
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
                return new DefaultMessageFactory(DEFAULT_INSTANCE);
            }
            return new StatusMessage();
        }
        // The schema object list includes ProtoFieldNames.verifier alongside the two string
        // entries.
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoFieldNames.verifier});
    }
}
