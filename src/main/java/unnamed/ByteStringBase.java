package unnamed;

import com.google.android.gms.internal.play_billing.zzfa;

/** Immutable byte string of the Play Billing protobuf copy: whole arrays or slices of them. */
public abstract class ByteStringBase {
    public static final ByteStringBase EMPTY = new ArrayByteString(new byte[0]);

    public abstract byte byteAt(int index);

    public abstract byte internalByteAt(int index);

    /** Hash h carried on over the first length bytes. */
    public abstract int partialHash(int h, int length);

    public abstract int size();

    public abstract ByteStringBase substring(int beginIndex, int endIndex);

    public abstract void writeTo(BytesWriter output) throws zzfa;

    /** True when other holds the same bytes as this. */
    public abstract boolean equalsRange(ByteStringBase other);

    /** The length of [begin, end) after checking it lies within size. */
    public static int checkRange(int begin, int end, int size) {
        // A negative begin, end, length or room after end sets the sign bit of the OR. For
        // example, begin 3 and end 2 give end − begin = −1 and throw.
        if ((begin | end | (end - begin) | (size - end)) < 0) {
            throw new IndexOutOfBoundsException("Range [" + begin + ", " + end + ") out of bounds for size " + size);
        }
        return end - begin;
    }

    public static boolean rangeEquals(byte[] a, int aOffset, int bOffset, byte[] b, int length) {
        // No bounds check; both arrays must hold length bytes from their offsets.
        for (int i = 0; i < length; i++) {
            if (a[aOffset + i] != b[bOffset + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        // Sizes are compared first, so equalsRange only ever sees strings of the same length.
        return other == this || other instanceof ByteStringBase && ((ByteStringBase) other).size() == size()
                && equalsRange((ByteStringBase) other);
    }

    @Override
    public final int hashCode() {
        // Seeded with the size; for example, an empty string yields 0 here.
        int h = partialHash(size(), size());
        // A hash of 0 is always reported as 1.
        return h == 0 ? 1 : h;
    }
}
