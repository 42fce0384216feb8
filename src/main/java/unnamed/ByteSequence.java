/*
 * Wraps an ImmutableBytes so Tink's byte sequences compare and hash by content; size, byteAt and
 * toByteArray read through to it.
 */
package unnamed;

/** Tink's immutable byte sequence (output prefixes, type URLs), held as ImmutableBytes. */
public final class ByteSequence {
    public final ImmutableBytes bytes;

    public ByteSequence(ImmutableBytes bytes) {
        this.bytes = bytes;
    }

    public static ByteSequence copyFrom(byte[] data) {
        return new ByteSequence(ImmutableBytes.copyFrom(data));
    }

    public int size() {
        return bytes.bytes.length;
    }

    public byte byteAt(int index) {
        return bytes.byteAt(index);
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another ByteSequence whose ImmutableBytes are equal, which keeps equals in
        // step with hashCode.
        return other instanceof ByteSequence && bytes.equals(((ByteSequence) other).bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }
}
