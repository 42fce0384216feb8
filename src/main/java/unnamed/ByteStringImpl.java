package unnamed;

/** A ByteString over a copy of the given bytes. */
public final class ByteStringImpl extends ByteString {
    public ByteStringImpl(byte[] bytes) {
        // ByteString copies the array, so the caller may reuse it afterwards.
        super(bytes);
    }
}
