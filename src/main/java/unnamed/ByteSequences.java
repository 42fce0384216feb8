package unnamed;

/** Builds Tink byte sequences. */
public final class ByteSequences {
    private ByteSequences() {
    }

    /** The bytes of a printable-ASCII string. */
    public static ByteSequence fromString(String text) {
        // Each character becomes one byte; text must be printable ASCII.
        return AsciiBytes.fromPrintableAscii(text);
    }
}
