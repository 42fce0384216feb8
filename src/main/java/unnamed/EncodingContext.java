package unnamed;

/** The JSON format an encoder works for: its options. */
public final class EncodingContext {
    /**
     * Set once; the options cannot be replaced later.
     */
    public final EncoderOptions options;

    public EncodingContext(EncoderOptions options) {
        this.options = options;
    }
}
