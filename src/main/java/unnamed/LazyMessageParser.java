/*
 * Parses a byte array by wrapping it in a CodedInput and passing that to DelegateSource.parseWith
 * with the held default instance and null.
 */
package unnamed;

/** Parses messages of its default instance's type. */
public final class LazyMessageParser implements MessageParser {
    public final DelegateSource defaultInstance;

    public LazyMessageParser(DelegateSource defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public GeneratedMessageLite parseFrom(byte[] data) {
        return DelegateSource.parseWith(defaultInstance, new CodedInput(data), null);
    }
}
