/*
 * Lite protobuf message with five int fields preset to defaults and one left at zero;
 * dynamicMethod answers the message runtime's requests by operation key.
 */
package unnamed;

public final class ProtoConfig extends LiteProtoMessage {
    private static final ProtoConfig DEFAULT_INSTANCE;
    // read reflectively through the message schema
    private int zzb;
    /**
     * DEFAULT_INSTANCE comes from the plain constructor, so it carries these preset values too.
     */
    private int zzd = 14;
    private int zze = 11;
    private int zzf = 60;
    private int zzg = 13;
    private int zzh = 11;

    static {
        ProtoConfig protoConfig = new ProtoConfig();
        DEFAULT_INSTANCE = protoConfig;
        // Registration runs once, when the class is initialised.
        LiteProtoMessage.registerDefaultInstance(ProtoConfig.class, protoConfig);
    }

    @Override
    public final Object dynamicMethod(int operationKey) {
        // Keys are shifted by one: key 1 answers the byte 1, 3 the schema, 4 a new message, 5 a
        // builder over the default, and 6 the default itself; key 2 and any other key reach throw
        // null, which raises NullPointerException.
        int kind = operationKey - 1;
        if (kind == 0) {
            return (byte) 1;
        }
        if (kind != 2) {
            if (kind != 3) {
                if (kind != 4) {
                    if (kind != 5) {
                        throw null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new LiteProtoBuilder(DEFAULT_INSTANCE);
            }
            return new ProtoConfig();
        }
        return new LiteProtoSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
    }
}
