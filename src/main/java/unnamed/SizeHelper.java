package unnamed;

/** Protobuf encoded sizes. */
public final class SizeHelper {
    private SizeHelper() {
    }

    /** size plus a length-delimited field: its tag, the varint of length, and dataLength bytes. */
    public static int addDelimitedSize(int length, int dataLength, int tagSize, int size) {
        // Example: length 300 needs a 2-byte varint, so with a 1-byte tag and size 0 the result is
        // 3 + dataLength.
        return size + tagSize + CodedOutput.varint32Size(length) + dataLength;
    }
}
