package unnamed;

/** Parameters message of a Tink key (KeyProto's params field). */
public final class KeyParams extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite {
    private static final KeyParams DEFAULT_INSTANCE = new KeyParams();

    static {
        // Registered in the static initializer, so the protobuf runtime can find the default
        // instance by class.
        registerDefaultInstance(KeyParams.class, DEFAULT_INSTANCE);
    }

    public static KeyParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
