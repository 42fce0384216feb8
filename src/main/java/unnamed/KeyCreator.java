package unnamed;

import java.security.SecureRandom;
import java.util.function.Function;

/**
 * Key-making functions picked by kind: INSTANCE makes the MAC primitive of an HMAC key, FOR_PARAMETERS a
 * new XChaCha20-Poly1305 key (32 random bytes) for its parameters, FOR_KEY the XChaCha20-Poly1305 key of a
 * serialized key whose value is the raw key bytes.
 */
public final class KeyCreator implements Function<Object, Object>, ConfigSettings {
    public static final KeyCreator INSTANCE = new KeyCreator(0);
    public static final KeyCreator FOR_PARAMETERS = new KeyCreator(1);
    public static final KeyCreator FOR_KEY = new KeyCreator(2);

    public final int kind;

    private KeyCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // kind picks the function; any value other than 0 or 1 acts as FOR_KEY.
        switch (kind) {
            case 0:
                return new HmacPrimitive((HmacKeyProto) input);
            case 1: {
                // 32 bytes is the XChaCha20-Poly1305 key size, filled by SecureRandom.
                byte[] key = new byte[32];
                new SecureRandom().nextBytes(key);
                // A freshly made key has no ID requirement, hence null.
                return new CipherKey((CipherParameters) input, new SecretBytes(key), null);
            }
            default: {
                SerializedKey serialized = (SerializedKey) input;
                // TINK and RAW map to their own variants; every other prefix type becomes CRUNCHY.
                CipherVariant variant = serialized.prefixType == PrefixType.TINK ? CipherVariant.TINK
                        : serialized.prefixType == PrefixType.RAW ? CipherVariant.NO_PREFIX : CipherVariant.CRUNCHY;
                return new CipherKey(new CipherParameters(variant), new SecretBytes(serialized.value.toByteArray()),
                        serialized.idRequirement);
            }
        }
    }
}
