package unnamed;

// A byte array read at a moving position b up to a limit c (the media parsers' parsable bytes)
public final class h74 {
    public final byte[] a;
    public int b;
    public int c;

    public h74(byte[] data) {
        this.a = data;
        // Position starts at 0, the limit at the array's end.
        this.c = data.length;
    }

    // Bytes left before the limit
    public int B() {
        return c - b;
    }

    // Moves to a position within the limit
    public void E(int position) {
        // position may equal c, the point just after the last readable byte.
        if (position < 0 || position > c) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + c);
        }
        b = position;
    }

    // Skips bytes
    public void G(int count) {
        // Negative counts move back, with the same bounds check.
        E(b + count);
    }

    // Reads an unsigned byte
    public int K() {
        // Masking gives 0 to 255.
        return a[b++] & 0xFF;
    }

    // Reads an unsigned big-endian 16-bit value
    public int L() {
        int value = (a[b] & 0xFF) << 8 | (a[b + 1] & 0xFF);
        b += 2;
        return value;
    }

    // Reads a big-endian 32-bit value
    public int b() {
        // Example: bytes 00 00 01 00 give 256; a first byte of 0x80 or more gives a negative
        // value.
        int value = (a[b] & 0xFF) << 24 | (a[b + 1] & 0xFF) << 16 | (a[b + 2] & 0xFF) << 8 | (a[b + 3] & 0xFF);
        b += 4;
        return value;
    }
}
