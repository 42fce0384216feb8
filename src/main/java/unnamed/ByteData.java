package unnamed;

/** Bytes of a length-delimited field in the measurement protobuf copy. */
public final class ByteData extends ByteString {
    /**
     * ByteString clones the array, so later edits to bytes don't show here.
     */
    public ByteData(byte[] bytes) {
        super(bytes);
    }
}
