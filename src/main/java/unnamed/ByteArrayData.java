package unnamed;

/** The bytes of an encoded constant. */
public final class ByteArrayData extends ByteBlock {
    /**
     * ByteBlock keeps this array by reference; no copy is made.
     */
    public ByteArrayData(byte[] data) {
        super(data);
    }
}
