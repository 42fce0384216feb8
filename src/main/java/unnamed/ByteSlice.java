/*
 * Views length bytes of a shared array from offset, without copying, as a Play Billing byte
 * string. Each index is relative to offset; byteAt checks it against length, while internalByteAt
 * skips the check for callers that have already checked.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfa;

/** A ByteStringBase over length bytes of an array from offset. */
public final class ByteSlice extends ByteStringBase {
    public final int offset;
    public final int length;
    public final byte[] bytes;

    public ByteSlice(int offset, int length, byte[] bytes) {
        // Checks the slice fits the array: offset 2 and length 3 on a 4-byte array give end 5,
        // past size 4, so it throws.
        checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        // The bound is the slice's length, not the array's, so index 3 of a 3-byte slice throws
        // even when the array goes on.
        checkRange(index, index + 1, length);
        return bytes[offset + index];
    }

    @Override
    public byte internalByteAt(int index) {
        return bytes[offset + index];
    }

    @Override
    public int partialHash(int h, int length) {
        for (int i = 0; i < length; i++) {
            h = h * 31 + bytes[offset + i];
        }
        return h;
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public ByteStringBase substring(int beginIndex, int endIndex) {
        int size = checkRange(beginIndex, endIndex, length);
        // Sub-slices share the same array with offsets added; an empty range gives the shared
        // EMPTY.
        return size == 0 ? EMPTY : new ByteSlice(offset + beginIndex, size, bytes);
    }

    @Override
    public void writeTo(BytesWriter output) throws zzfa {
        output.write(offset, length, bytes);
    }

    @Override
    public boolean equalsRange(ByteStringBase other) {
        if (other.size() != length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (other.internalByteAt(i) != bytes[offset + i]) {
                return false;
            }
        }
        return true;
    }
}
