package unnamed;

/** A KMS AEAD key: its parameters and the ID its output prefix carries. */
public final class KmsAeadKey {
    public final KmsAeadParameters parameters;
    /**
     * Null when the variant is RAW, whose outputs carry no key ID.
     */
    public final Integer idRequirement;

    public KmsAeadKey(KmsAeadParameters parameters, Integer idRequirement) {
        this.parameters = parameters;
        this.idRequirement = idRequirement;
    }
}
