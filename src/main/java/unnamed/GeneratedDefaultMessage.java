/*
 * Keeps one shared default instance of this message, built in the static initializer and
 * registered with rz5.k. The method f dispatches on a method number to return a marker byte, that
 * default instance, a fresh instance, a DefaultInstanceBuilder over the default, or a t16 built
 * from it.
 */
package unnamed;

public final class GeneratedDefaultMessage extends rz5 {
    private static final GeneratedDefaultMessage DEFAULT_INSTANCE;
    private Object value;
    private int flags = 0;

    static {
        GeneratedDefaultMessage generatedMessageDefaultInstance = new GeneratedDefaultMessage();
        DEFAULT_INSTANCE = generatedMessageDefaultInstance;
        rz5.k(GeneratedDefaultMessage.class, generatedMessageDefaultInstance);
    }

    @Override
    public final Object f(int method) {
        // The switch is shifted by one, so method 1 returns byte 1 and methods 3 to 6 map to cases
        // 2 to 5. Method 2 and any other number reach default, where throw null raises a
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", DefaultMessage2.class, ProtoEnumType.class};
                GeneratedDefaultMessage messageDefaultInstance = DEFAULT_INSTANCE;
                return new t16(messageDefaultInstance, "", objArr);
            case 3:
                return new GeneratedDefaultMessage();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
