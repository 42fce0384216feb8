package unnamed;

/** Bytes of a protobuf bytes field, as map-entry sizing and the key parsers see them. */
public final class ProtoBytes extends ByteString {
    /**
     * The array is kept as given; the constructor makes no copy.
     */
    public ProtoBytes(byte[] bytes) {
        super(bytes);
    }

    /** A zero-filled sequence of the given size (a key size handed on by its length). */
    public static ProtoBytes of(int size) {
        return new ProtoBytes(new byte[size]);
    }
}
