package unnamed;

/** Wire-data reader of the ads protobuf copy. */
public final class CodedInput extends CodedInputStream {
    /**
     * The array is shared, not copied, so later changes to it are seen by the reader.
     */
    public CodedInput(byte[] buffer) {
        super(buffer);
    }
}
