/*
 * Wraps the object passed to the base class and hands that same object back from getBytes; clone
 * returns the base class's duplicate.
 */
package unnamed;

public final class ByteStringBacked extends ProtoMessageBase implements ByteStringSource {
    public ByteStringBacked(final com.google.crypto.tink.shaded.protobuf.e message) {
        super(message);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getBytes() {
        return super.message;
    }

    @Override
    public final Object clone() {
        return super.duplicate();
    }
}
