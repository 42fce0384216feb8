package unnamed;

/** An HMAC key: parameters (hash, tag size, variant), secret key bytes and output prefix. */
public final class HmacKeyProto {
    /** HMAC parameters; variant is the key's output-prefix variant. */
    public static final class Parameters {
        public final String hashType;
        public final int tagSize;
        public final Object variant;

        public Parameters(String hashType, int tagSize, Object variant) {
            this.hashType = hashType;
            this.tagSize = tagSize;
            this.variant = variant;
        }
    }

    /** The secret key bytes. */
    public static final class Secret {
        public final SecretBytes value;

        public Secret(SecretBytes value) {
            this.value = value;
        }
    }

    public final Parameters parameters;
    public final Secret secret;
    public final ByteSequence outputPrefix;

    /**
     * Stores the arguments as given, with no checks; the caller must pass parameters, key and
     * prefix that belong together.
     */
    public HmacKeyProto(Parameters parameters, SecretBytes keyBytes, ByteSequence outputPrefix) {
        this.parameters = parameters;
        // The key bytes are wrapped in a Secret, unlike HmacKeyProtoLite, which keeps them as a
        // plain field.
        this.secret = new Secret(keyBytes);
        this.outputPrefix = outputPrefix;
    }
}
