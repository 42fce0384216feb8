package unnamed;

import java.nio.charset.Charset;

/**
 * Reads bytes, unsigned bytes, big-endian ints and strings from a byte array at a moving position,
 * up to its limit (the array's length unless reset gives another).
 */
public final class ByteReader {
    public byte[] data;
    public int position;
    public int limit;

    public ByteReader() {
        this(new byte[0]);
    }

    public ByteReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /** Reads data from the start again, up to limit. */
    public void reset(int limit, byte[] data) {
        // Position goes back to 0; limit may be below data.length to read only part.
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public int bytesLeft() {
        // Goes negative once position passes limit, since reads don't check it.
        return limit - position;
    }

    public int readUnsignedByte() {
        // No check against limit; past the array's end this throws ArrayIndexOutOfBoundsException.
        return data[position++] & 0xFF;
    }

    public int readInt() {
        // Big-endian: bytes 01 02 03 04 give 0x01020304; a first byte of 0x80 or more gives a
        // negative int.
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8)
                | readUnsignedByte();
    }

    public String readString(int length, Charset charset) {
        String s = new String(data, position, length, charset);
        // Moves on only after the string is built, so a failed decode leaves position unchanged.
        position += length;
        return s;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
