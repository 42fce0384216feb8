/*
 * Message class with a single shared default instance, created and registered in the static block.
 * dispatch answers framework requests by method ordinal. Its parser is built lazily on first
 * request and then shared.
 */
package unnamed;

public final class ProtoMessage4 extends DelegateSource {
    
    private int bitFieldFlags;
    private PayloadHolder payload;
    private int tagNumber;
    
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    @Override
    public final Object dispatch(int switchId, DelegateSource target) {
        // Ordinal 0 gives byte 1, 2 gives message info, 3 a new instance, 4 a factory over the
        // default instance, 5 the default itself, and 6 the parser. Any other ordinal throws
        // NullPointerException.
        switch (StringFormatter.methodOrdinal(switchId)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ProtoFieldNames.instance, ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage4();
            case 4:
                return new DefaultMessageFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                break;
            default:
                throw null;
        }
        // Double-checked locking on the volatile field: threads that race on the first request
        // still end up sharing one LazyMessageParser.
        MessageParser parser = ProtoMessage4.parser;
        if (parser == null) {
            synchronized (ProtoMessage4.class) {
                parser = ProtoMessage4.parser;
                if (parser == null) {
                    parser = new LazyMessageParser(DEFAULT_INSTANCE);
                    ProtoMessage4.parser = parser;
                }
            }
        }
        return parser;
    }

    private static volatile MessageParser parser;
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    
    static {
        ProtoMessage4 message = new ProtoMessage4();
        DEFAULT_INSTANCE = message;
        DelegateSource.registerDefault(ProtoMessage4.class, message);
    }
    
}
