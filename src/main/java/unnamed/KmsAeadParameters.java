package unnamed;

/** KMS AEAD parameters: the key URI at the KMS and the output-prefix variant. */
public final class KmsAeadParameters extends KeyParametersBase {
    /**
     * A KMS client must support this URI; KeyFormat.INSTANCE finds none.
     */
    public final String keyUri;
    public final KmsAeadVariant variant;

    public KmsAeadParameters(String keyUri, KmsAeadVariant variant) {
        this.keyUri = keyUri;
        this.variant = variant;
    }
}
