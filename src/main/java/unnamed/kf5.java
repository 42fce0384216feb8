/*
 * Parser that turns a byte array into a message of one fixed type.
 */
package unnamed;

/** Parses messages of its default instance's type. */
public final class kf5 implements kg5 {
    public final nf5 defaultInstance;

    public kf5(nf5 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final GeneratedMessageLite parseFrom(byte[] data) {
        // Parses through DelegateSource.parseWith, using the stored default instance as the
        // template.
        return DelegateSource.parseWith(defaultInstance, new CodedInput(data), null);
    }
}
