/*
 * Byte-array value type: copyFrom and toByteArray copy at the boundaries, concat joins two
 * instances into a new one, and equals and hashCode work on contents. The public constructor
 * stores the array it is given as is, with no copy. byteAt checks both bounds and reports a bad
 * index as ArrayIndexOutOfBoundsException.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class ImmutableBytes {
    /**
     * Shared empty instance.
     */
    public static final ImmutableBytes EMPTY = new ImmutableBytes(new byte[0]);
    public final byte[] bytes;

    public static int mask(byte b) {
        int[] values = {};
        return b & (IntMixer.mix((~values[0] & values[1]) | values[2], (values[0] & values[3]) | values[4], values[5], values[6]) ^ (values[7] % 837626799));
    }

    /**
     * An empty input gets a fresh zero-length array; otherwise the contents are copied, so later
     * writes to bArr do not reach the result.
     */
    public static ImmutableBytes copyFrom(byte[] bArr) {
        int length = bArr.length;
        byte[] bArr2 = new byte[0];
        if (length != 0) {
            int length2 = bArr.length;
            byte[] bArr3 = new byte[length2 + 0];
            System.arraycopy(bArr, 0, bArr3, 0, length2);
            bArr2 = bArr3;
        }
        return new ImmutableBytes(bArr2);
    }

    public final ImmutableBytes concat(ImmutableBytes other) {
        int length = this.bytes.length;
        int length2 = other.bytes.length;
        // For 3 bytes plus 2 bytes the buffer holds 5, this instance's bytes first; copyFrom then
        // copies the buffer once more.
        byte[] bArr = new byte[length + length2];
        System.arraycopy(this.bytes, 0, bArr, 0, length);
        System.arraycopy(other.bytes, 0, bArr, length, length2);
        return copyFrom(bArr);
    }

    public final byte byteAt(int i) {
        byte[] bArr = this.bytes;
        int length = bArr.length;
        // One test covers both bounds: with length 4, i = 3 gives (4 - 4) | 3 = 3, non-negative; i
        // = 4 gives -1, and i = -1 turns negative through its sign bit, so both fall through to
        // the throws.
        if (((length - (i + 1)) | i) >= 0) {
            return bArr[i];
        }
        // A negative index gets a message with only the index; an index that is too large gets the
        // index and the length.
        if (i < 0) {
            throw new ArrayIndexOutOfBoundsException(new StringBuilder(StringSizes.capacityFor(i, 11)).append(StringDecoder.decode("")).append(i).toString());
        }
        StringBuilder sb = new StringBuilder(StringSizes.capacityFor(length, StringSizes.capacityFor(i, 18)));
        sb.append(StringDecoder.decode(""));
        sb.append(i);
        sb.append(StringDecoder.decode(""));
        sb.append(length);
        throw new ArrayIndexOutOfBoundsException(sb.toString());
    }

    public final byte[] toByteArray() {
        int length = this.bytes.length;
        // Empty content returns a new empty array, not the field.
        if (length == 0) {
            return new byte[0];
        }
        byte[] bArr = new byte[length];
        System.arraycopy(this.bytes, 0, bArr, 0, length);
        return bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ImmutableBytes) {
            return Arrays.equals(this.bytes, ((ImmutableBytes) obj).bytes);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument, so this is Arrays.hashCode of the contents, which
        // agrees with the contents-based equals.
        return Integer.hashCode(Arrays.hashCode(this.bytes));
    }

    @Override
    public final String toString() {
        int[] values = {};
        int extra = IntMixer.mix((~values[0] & values[1]) | values[2], (values[0] & values[3]) | values[4], values[5], values[6]) ^ (values[7] % 981766422);
        String arrays = Arrays.toString(this.bytes);
        StringBuilder sb = new StringBuilder(String.valueOf(arrays).length() + extra);
        sb.append(StringDecoder.decode(""));
        sb.append(arrays);
        sb.append(StringDecoder.decode(""));
        return sb.toString();
    }

    public final String toStringUtf8() {
        byte[] bArr = this.bytes;
        // Decodes the whole array with the charset named by the decoded string; Charset.forName
        // throws if that name is unsupported.
        return new String(bArr, 0, bArr.length, Charset.forName(StringDecoder.decode("")));
    }

    public ImmutableBytes(byte[] bArr) {
        this.bytes = bArr;
    }
}
