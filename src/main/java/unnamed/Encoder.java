package unnamed;

/** Encodes a value into a sink. */
public interface Encoder {
    /**
     * Writes the value into sink; nothing is returned.
     */
    void encodeTo(Object value, EncodeSink sink);
}
