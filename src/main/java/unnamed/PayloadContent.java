/*
 * A message type with one shared default instance, registered when the class loads.
 */
package unnamed;

/** Payload message of a PayloadMessage. */
public final class PayloadContent extends DelegateSource {
    private static final PayloadContent DEFAULT_INSTANCE = new PayloadContent();

    static {
        // Registration happens in the static initializer, so it is done before any
        // getDefaultInstance call.
        registerDefaultInstance(PayloadContent.class, DEFAULT_INSTANCE);
    }

    public static PayloadContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
