/*
 * Builds the KMS AEAD key manager and ensures the key registry is initialized; static initializers
 * run in textual order, so this happens before the template info is created.
 */
package unnamed;

/**
 * Static setup for the KMS AEAD key type.
 */
public abstract class KeyTemplates2 {
    public static final KeyManager keyManager;

    static {
        keyManager = new KeyManager(
                KeyPrimitive.class, KeyProtoB.class, KeyFormat.INSTANCE);
        KeyRegistry.ensureInitialized();
    }

    public static final KeyTemplateInfo keyTemplate =
            new KeyTemplateInfo(5, KeyProtoB.class, "type.googleapis.com/google.crypto.tink.KmsAeadKey");
    public static final KeyFormatEnum keyVariant = KeyFormatEnum.DEFAULT;
}
