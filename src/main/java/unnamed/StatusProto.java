/*
 * Holds a status message's integer code, with one shared default instance that every new builder
 * starts from.
 */
package unnamed;

/** A status message: its code. */
public final class StatusProto extends GeneratedMessageLite {
    private static final StatusProto DEFAULT_INSTANCE = new StatusProto();

    public int code;

    public static FutureDelegate newBuilder() {
        return new FutureDelegate(DEFAULT_INSTANCE);
    }

    public void setCode(int code) {
        this.code = code;
    }
}
