/*
 * Lite protobuf message holding three long fields and an int. Like the other generated messages,
 * its dynamicMethod answers operation kinds with schema info, new messages, a factory, the default
 * instance or a lazily created parser. The parser is published once through a volatile field.
 */
package unnamed;

public final class TimestampsProto extends DelegateSource {
    private static final TimestampsProto DEFAULT_INSTANCE;
    /**
     * volatile so the double-checked creation below publishes a fully built parser to every
     * thread.
     */
    private static volatile MessageParser PARSER;
    // read reflectively through the message schema
    private int zza;
    private long zzb;
    private long zzc;
    private long zzd;

    static {
        TimestampsProto timestampsProto = new TimestampsProto();
        DEFAULT_INSTANCE = timestampsProto;
        DelegateSource.registerDefaultInstance(TimestampsProto.class, timestampsProto);
    }

    @Override
    public final Object dynamicMethod(int i, DelegateSource delegateSource) {
        // Kind 0 answers the byte 1, 2 the schema, 3 a new message, 4 a factory, 5 the default and
        // 6 the parser; kind 1 and unknown kinds raise NullPointerException through throw null.
        int kind = InvokeKinds.ordinal(i);
        if (kind == 0) {
            return (byte) 1;
        }
        if (kind != 2) {
            if (kind != 3) {
                if (kind != 4) {
                    if (kind != 5) {
                        if (kind == 6) {
                            MessageParser messageParser = PARSER;
                            // The first read avoids locking on later calls; the repeat read under
                            // the lock stops a second parser being built when two threads arrive
                            // together.
                            if (messageParser == null) {
                                synchronized (TimestampsProto.class) {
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
            return new TimestampsProto();
        }
        // The schema object list has four entries.
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
    }
}
