/*
 * Holds four static serialization objects for XChaCha20-Poly1305 keys, all created once in the
 * static block, and converts between CipherVariant and PrefixType. Parameters and keys each get a
 * serializer tied to their class and a parser tied to the shared type URL.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class KeyTemplateRegistry {
    public static final ParametersSerializer aeadKeyManager;
    public static final ConfigPair xChaCha20KeyManager;
    public static final KeySerializer aeadPrimitiveManager;
    public static final KeyDataParser xChaCha20PrimitiveManager;

    static {
        // The type URL is converted once and shared by both parser-side objects, so they match the
        // same key type.
        var xChaCha20KeyTypeUrl = AsciiBytes.fromPrintableAscii("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        aeadKeyManager = new ParametersSerializer(CipherParameters.class, KeyParser.FOR_PARAMETERS);
        xChaCha20KeyManager = new ConfigPair(xChaCha20KeyTypeUrl, KeyCreator.FOR_PARAMETERS);
        aeadPrimitiveManager = new KeySerializer(CipherKey.class, KeyParser.FOR_KEY);
        xChaCha20PrimitiveManager = new KeyDataParser(xChaCha20KeyTypeUrl, KeyCreator.FOR_KEY);
    }

    /**
     * Uses identity comparison, so only the three listed constants map. Any other variant throws
     * with its name in the message.
     */
    public static PrefixType toOutputPrefixType(CipherVariant variant) throws GeneralSecurityException {
        if (variant == CipherVariant.TINK) {
            return PrefixType.TINK;
        }
        if (variant == CipherVariant.CRUNCHY) {
            return PrefixType.CRUNCHY;
        }
        if (variant == CipherVariant.NO_PREFIX) {
            return PrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.name));
    }

    public static CipherVariant toVariant(PrefixType outputPrefixType) throws GeneralSecurityException {
        // Matches on ordinal position, not on names: ordinal 1 gives TINK, 2 and 4 give CRUNCHY,
        // and 3 gives NO_PREFIX. Reordering the PrefixType constants changes these results.
        switch (outputPrefixType.ordinal()) {
            case 1 -> {
                return CipherVariant.TINK;
            }

            case 2, 4 -> {
                return CipherVariant.CRUNCHY;
            }

            case 3 -> {
                return CipherVariant.NO_PREFIX;
            }

            default -> {
                var number = outputPrefixType.getNumber();
                // The builder is sized for the 34-character message prefix plus the digits of the
                // number; for example, number 7 gives capacity 35.
                var length = String.valueOf(number).length();
                throw new GeneralSecurityException(
                        StringFormatter.build(new StringBuilder(length + 34), "Unable to parse OutputPrefixType: ", number));
            }
        }
    }
}
