package unnamed;

/** An AES-CMAC key: its parameters and its secret key material. */
public final class AesCmacKey {
    /** AES-CMAC parameters: the key size. */
    public static final class Parameters {
        public final int keySize;

        public Parameters(int keySize) {
            this.keySize = keySize;
        }

        public int keySizeInBytes() {
            return keySize;
        }
    }

    /** The key material, held as SecretBytes. */
    public static final class Material {
        /**
         * Typed Object, but the constructor only ever sets a SecretBytes.
         */
        public final Object secret;

        public Material(SecretBytes secret) {
            this.secret = secret;
        }
    }

    public final Parameters parameters;
    public final Material keyMaterial;

    public AesCmacKey(SecretBytes key) {
        // The size comes from the key itself, so parameters always match the material.
        this.parameters = new Parameters(key.size());
        this.keyMaterial = new Material(key);
    }
}
