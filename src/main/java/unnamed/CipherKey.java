package unnamed;

/** An XChaCha20-Poly1305 key: parameters, key bytes and the ID its output prefix carries. */
public final class CipherKey {
    public final CipherParameters parameters;
    public final SecretBytes keyBytes;
    /**
     * Boxed, so it may be null. The constructor checks none of the three values.
     */
    public final Integer idRequirement;

    public CipherKey(CipherParameters parameters, SecretBytes keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
