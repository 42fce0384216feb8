package unnamed;

/**
 * Message base of the session-config protobuf copy (obfuscated names): v answers the runtime's
 * dynamic methods, q makes a builder, t registers a default instance.
 */
public abstract class nf5 extends DelegateSource {
    public abstract Object v(int method, nf5 message);

    @Override
    public final Object dynamicMethod(int method, DelegateSource argument) {
        // Every argument must be an nf5; any other DelegateSource throws ClassCastException here.
        return v(method, (nf5) argument);
    }

    public final Object q() {
        return newBuilderForType();
    }

    public static void t(Class<?> type, nf5 defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }
}
