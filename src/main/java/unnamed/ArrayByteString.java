/*
 * Wraps one byte array as a ByteStringBase and serves reads, hashing, slicing, writing and
 * comparison straight from that array. Slices made by substring share the array through ByteSlice
 * instead of copying it, so any later change to the array passed in shows through this object and
 * every slice of it.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfa;

import java.util.Arrays;

public final class ArrayByteString extends ByteStringBase {
    public final byte[] bytes;

    public ArrayByteString(byte[] bytes) {
        // getClass() makes a null array fail here with NullPointerException rather than on first
        // use; the array itself is stored as given, not copied.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public final byte byteAt(int i) {
        // There is no range check of its own, so an index outside 0 to size() - 1 throws
        // ArrayIndexOutOfBoundsException.
        return this.bytes[i];
    }

    @Override
    public final byte internalByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final int partialHash(int h, int offset) {
        // Delegates to the shared hashing helper over this array, passing 0 ahead of the caller's
        // offset.
        return ByteHashing.partialHash(h, 0, offset, this.bytes);
    }

    @Override
    public final int size() {
        return this.bytes.length;
    }

    @Override
    public final ByteStringBase substring(int beginIndex, int endIndex) {
        byte[] bytes = this.bytes;
        int length = ByteStringBase.checkRange(beginIndex, endIndex, bytes.length);
        // The value returned by checkRange serves as the slice length: zero gives the shared EMPTY
        // instance, and anything else gives a ByteSlice over this same array starting at
        // beginIndex.
        return length == 0 ? ByteStringBase.EMPTY : new ByteSlice(beginIndex, length, bytes);
    }

    @Override
    public final void writeTo(BytesWriter output) throws zzfa {
        byte[] bytes = this.bytes;
        // The writer gets the whole backing array, with 0 and its full length.
        output.write(0, bytes.length, bytes);
    }

    @Override
    public final boolean equalsRange(ByteStringBase other) {
        // Two ArrayByteStrings compare by full contents through Arrays.equals, so arrays of
        // different lengths are never equal.
        boolean isArrayByteString = other instanceof ArrayByteString;
        byte[] srcBytes = this.bytes;

        int length;
        int srcStart;
        if (isArrayByteString) {
            return Arrays.equals(srcBytes, ((ArrayByteString) other).bytes);
        } else {
            boolean isRange = other instanceof ByteSlice;
            ByteSlice that;
            if (isRange) {
                that = (ByteSlice) other;
                srcStart = that.length;
                length = srcBytes.length;
                // Against a ByteSlice, this array's length is checked against the slice's length
                // field. A longer array throws IllegalArgumentException; otherwise this whole
                // array is compared with the slice's bytes starting at the slice offset. For
                // example, a 3-byte array against a slice of length 5 at offset 2 is compared with
                // slice bytes 2 to 4.
                if (length > srcStart) {
                    throw new IllegalArgumentException("Length too large: " + length + length);
                } else if (length <= srcStart) {
                    if (isArrayByteString) {
                        return ByteStringBase.rangeEquals(srcBytes, 0, 0, ((ArrayByteString) other).bytes, length);
                    } else {
                        if (isRange) {
                            return ByteStringBase.rangeEquals(srcBytes, 0, that.offset, that.bytes, length);
                        } else {
                            return other.substring(0, length).equals(this.substring(0, length));
                        }
                    }
                } else {
                    ErrorUtil.report(Util.concat(length, srcStart, "Ran off end of other: 0, ", ", "));
                    return false;
                }
            } else {
                // Any other kind of string gets the call turned around, so its own equalsRange
                // runs with this object as the argument.
                return other.equalsRange(this);
            }
        }
    }
}
