package unnamed;

/** An AES-CMAC-style MAC key: parameters (key size, tag size, variant), key bytes and output prefix. */
public final class HmacKeyProtoLite {
    /** MAC parameters; variant is the key's output-prefix variant. */
    public static final class Parameters {
        public final int keySize;
        public final int tagSize;
        public final Object variant;

        public Parameters(int keySize, int tagSize, Object variant) {
            this.keySize = keySize;
            this.tagSize = tagSize;
            this.variant = variant;
        }
    }

    public final Parameters parameters;
    /**
     * Kept directly, not wrapped in a Secret as HmacKeyProto does.
     */
    public final SecretBytes keyBytes;
    public final ByteSequence outputPrefix;

    /**
     * Stores the arguments unchecked; nothing here ties keySize to the length of keyBytes.
     */
    public HmacKeyProtoLite(Parameters parameters, SecretBytes keyBytes, ByteSequence outputPrefix) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
    }
}
