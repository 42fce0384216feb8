package unnamed;

/** Takes encoded fields, each under its tag. */
public interface EncodeSink {
    /**
     * Each call writes one field; the tag names it.
     */
    void write(int tag, Object value);
}
