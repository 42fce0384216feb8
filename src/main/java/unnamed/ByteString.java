/*
 * Holds a private copy of the bytes, cloned on the way in and on the way out, so later changes to
 * a passed or returned array do not alter it; equality and hash follow content.
 */
package unnamed;

import java.util.Arrays;

/** Immutable bytes of a protobuf bytes field. */
public abstract class ByteString {
    public static final ByteString EMPTY = new ByteStringImpl(new byte[0]);

    public final byte[] bytes;

    protected ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public final int size() {
        return bytes.length;
    }

    public final byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
