/*
 * Holds the output-prefix variant of XChaCha20-Poly1305 key parameters, fixed at construction.
 */
package unnamed;

/** XChaCha20-Poly1305 parameters: the output-prefix variant. */
public final class CipherParameters extends KeyParametersBase {
    public final CipherVariant variant;

    public CipherParameters(CipherVariant variant) {
        this.variant = variant;
    }
}
