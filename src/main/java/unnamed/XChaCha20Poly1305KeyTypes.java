/*
 * Static key-type metadata for XChaCha20-Poly1305 keys: a binding from `CipherParameters` to
 * `SerializedKey`, a key template with its type URL, and the standard output prefix and variant.
 */
package unnamed;

public abstract class XChaCha20Poly1305KeyTypes {
    public static final KeyTypeBinding keyTypeBinding = new KeyTypeBinding(CipherParameters.class, SerializedKey.class, KeyFormat.DEFAULT);

    public static final KeyTemplateInfo keyTemplate;

    public static final KeyOutputPrefix outputPrefix;

    public static final KeyFormatEnum keyVariant;

    static {
        // Runs before the template, prefix and variant fields are assigned.
        CryptoRegistry.init();
        keyTemplate =
                new KeyTemplateInfo(2, SerializedKey.class, "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        outputPrefix = KeyOutputPrefix.STANDARD;
        keyVariant = KeyFormatEnum.STANDARD;
    }
}
