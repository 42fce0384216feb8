/*
 * Holds static Tink HMAC key settings: two KeyManager instances, a template for the HmacKey type
 * URL, the RAW and TINK output prefixes and a key version of 2. Static initialisers run in text
 * order, so both managers are built before TinkRegistry.register() runs.
 */
package unnamed;

public abstract class HmacKeyTemplates {
    public static final KeyManager tinkTemplateOne =
            new KeyManager(
                    HmacKeyProto.class, AesCmacFactory.class, KeyCreator.INSTANCE);
    public static final KeyManager tinkTemplateTwo =
            new KeyManager(
                    HmacKeyProto.class, HmacKeyProtoSerialization.class, KeyParser.INSTANCE);
    public static final KeyTemplateInfo hmacKeyTemplate;
    public static final KeyOutputPrefix rawPrefixTemplate;
    public static final KeyFormatEnum tinkPrefixTemplate;
    public static final int keyVersion;

    static {
        TinkRegistry.register();
        hmacKeyTemplate = new KeyTemplateInfo(2, HmacKeyProtoSerialization.class, "type.googleapis.com/google.crypto.tink.HmacKey");
        rawPrefixTemplate = KeyOutputPrefix.RAW;
        tinkPrefixTemplate = KeyFormatEnum.TINK;
        keyVersion = 2;
    }
}
