/*
 * Turns parsed KMS AEAD parameter and key records into KmsAeadParameters and KmsAeadKey objects.
 */
package unnamed;

import java.util.function.Function;

/** Parsers of serialized KMS AEAD parameters and keys. */
public final class ParseFunction {
    /**
     * The input must be a TypedKeyParameters, or the cast throws ClassCastException.
     */
    public static final Function<Object, Object> PARAMETERS = parameters -> {
        TypedKeyParameters typed = (TypedKeyParameters) parameters;
        return new KmsAeadParameters(typed.typeUrl, variantOf(typed.prefixType));
    };
    public static final Function<Object, Object> KEY = key -> {
        SerializedKey serialized = (SerializedKey) key;
        // The key's parameters are built from its type URL and prefix in the same way, and the key
        // also keeps its idRequirement.
        return new KmsAeadKey(new KmsAeadParameters(serialized.typeUrl, variantOf(serialized.prefixType)), serialized.idRequirement);
    };

    private ParseFunction() {
    }

    private static KmsAeadVariant variantOf(PrefixType prefixType) {
        // Only RAW maps to RAW; every other prefix type maps to TINK.
        return prefixType == PrefixType.RAW ? KmsAeadVariant.RAW : KmsAeadVariant.TINK;
    }
}
