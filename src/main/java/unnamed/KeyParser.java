package unnamed;

import java.util.function.Function;

/**
 * Key functions picked by kind: INSTANCE makes the MAC primitive of an HMAC key, FOR_PARAMETERS serializes
 * XChaCha20-Poly1305 parameters, FOR_KEY serializes an XChaCha20-Poly1305 key; parse makes an AES-CMAC key.
 */
public final class KeyParser implements Function<Object, Object> {
    public static final String XCHACHA_TYPE_URL = "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";
    public static final KeyParser INSTANCE = new KeyParser(0);
    public static final KeyParser FOR_PARAMETERS = new KeyParser(1);
    public static final KeyParser FOR_KEY = new KeyParser(2);

    public final int kind;

    private KeyParser(int kind) {
        this.kind = kind;
    }

    /**
     * TINK and CRUNCHY map to their prefix types; every other variant, NO_PREFIX included, maps to
     * RAW. This is the reverse of KeyCreator's mapping.
     */
    static PrefixType prefixOf(CipherVariant variant) {
        return variant == CipherVariant.TINK ? PrefixType.TINK : variant == CipherVariant.CRUNCHY ? PrefixType.CRUNCHY : PrefixType.RAW;
    }

    @Override
    public Object apply(Object input) {
        // Any kind other than 0 or 1 acts as FOR_KEY.
        switch (kind) {
            case 0:
                return new HmacPrimitive((HmacKeyProto) input);
            case 1:
                return new TypedKeyParameters(XCHACHA_TYPE_URL, prefixOf(((CipherParameters) input).variant));
            default: {
                CipherKey key = (CipherKey) input;
                // Copies the raw key bytes; the ID requirement is carried over unchanged.
                return new SerializedKey(XCHACHA_TYPE_URL, new ByteStringImpl(key.keyBytes.toByteArray()),
                        prefixOf(key.parameters.variant), key.idRequirement);
            }
        }
    }

    /** The AES-CMAC key of the given size (keySize's length) over keyBytes. */
    public static AesCmacKey parse(ProtoBytes keySize, SecretBytes keyBytes) {
        // Only keySize's length counts, not its bytes: a 32-byte keySize with 16 key bytes throws.
        if (keyBytes.size() != keySize.size()) {
            throw new IllegalArgumentException("Key size mismatch: " + keyBytes.size() + " != " + keySize.size());
        }
        return new AesCmacKey(keyBytes);
    }
}
