/*
 * At class load, builds four static registry entries that share one parsed type URL for AES-GCM
 * keys: a key manager bound to the key value class, a holder, a proto entry bound to the key
 * format class and a template entry.
 */
package unnamed;

public abstract class AesGcmKeyTemplates {
    public static final KeyManagerEntry KEY_MANAGER;
    public static final DelegatingHolder KEY_HOLDER;
    public static final ProtoEntry PROTO_ENTRY;
    public static final TemplateEntry TEMPLATE_ENTRY;

    static {
        TypeUrl typeUrl = TypeUrlParser.parse("type.googleapis.com/google.crypto.tink.AesGcmKey");
        KEY_MANAGER = new KeyManagerEntry(AesGcmKeyValue.class);
        KEY_HOLDER = new DelegatingHolder(typeUrl);
        PROTO_ENTRY = new ProtoEntry(AesGcmKeyFormat.class);
        TEMPLATE_ENTRY = new TemplateEntry(typeUrl, new KeyFormatter(3));
    }
}
