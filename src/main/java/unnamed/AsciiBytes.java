package unnamed;

/** Bytes of a printable-ASCII string such as a key type URL. */
public final class AsciiBytes {
    private AsciiBytes() {
    }

    public static ByteSequence fromPrintableAscii(String text) {
        byte[] bytes = new byte[text.length()];
        for (int i = 0; i < bytes.length; i++) {
            char c = text.charAt(i);
            // Only '!' through '~' pass; space, control and non-ASCII characters throw, so each
            // char fits one byte.
            if (c < '!' || c > '~') {
                throw new IllegalArgumentException("Not a printable ASCII character: " + c);
            }
            bytes[i] = (byte) c;
        }
        return ByteSequence.copyFrom(bytes);
    }
}
