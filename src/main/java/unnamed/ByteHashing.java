package unnamed;

/** Protobuf's byte-string hash: h carried on over length bytes from offset. */
public final class ByteHashing {
    private ByteHashing() {
    }

    public static int partialHash(int h, int offset, int length, byte[] bytes) {
        for (int i = offset; i < offset + length; i++) {
            // Bytes are signed, so 0xFF adds -1; overflow wraps silently.
            h = h * 31 + bytes[i];
        }
        return h;
    }
}
