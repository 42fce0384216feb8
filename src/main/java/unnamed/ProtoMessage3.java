/*
 * Protobuf-lite message with seven private int and boolean fields. A default instance is
 * registered at class load, and dynamicMethod answers generic message operations by code.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageLite {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema
    private int zzd;
    private int zze;
    private boolean zzf;
    private boolean zzg;
    private int zzh;
    private int zzi;
    private int zzj;

    static {
        ProtoMessage3 d = new ProtoMessage3();
        DEFAULT_INSTANCE = d;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage3.class, d);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one, so code 1 is case 0. Codes 2 and anything above 6 go to
        // default, where throw null raises NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // This array is passed with the default instance into MessageInfo and includes two
                // FieldTypes and two FieldNames enum verifiers.
                Object[] os = {"", "", FieldTypes.FIRST_ENUM_VERIFIER, "", "", "", FieldNames.FIRST_ENUM_VERIFIER, "", FieldNames.SECOND_ENUM_VERIFIER, "", FieldTypes.SECOND_ENUM_VERIFIER};
                ProtoMessage3 d = DEFAULT_INSTANCE;
                return new MessageInfo(d, "", os);
            case 3:
                return new ProtoMessage3();
            case 4:
                return new DefaultInstanceProvider(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
