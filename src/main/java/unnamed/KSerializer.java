package unnamed;

/** Writes a value to an encoder and reads it back from a decoder. */
public interface KSerializer {
    /**
     * The descriptor gives the shape that both methods write and read.
     */
    SerialDescriptor getDescriptor();

    void serialize(JsonStreamEncoder encoder, Object value);

    Object deserialize(Decoder decoder);
}
