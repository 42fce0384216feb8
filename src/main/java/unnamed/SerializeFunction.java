/*
 * Two functions turn KMS AEAD parameters and keys into their serialized forms. Both use the key
 * URI and map the variant to a prefix type.
 */
package unnamed;

import java.util.function.Function;

/** Serializers of KMS AEAD parameters and keys. */
public final class SerializeFunction {
    public static final Function<Object, Object> PARAMETERS = parameters -> {
        KmsAeadParameters kms = (KmsAeadParameters) parameters;
        return new TypedKeyParameters(kms.keyUri, prefixOf(kms.variant));
    };
    public static final Function<Object, Object> KEY = key -> {
        KmsAeadKey kms = (KmsAeadKey) key;
        // The value is empty, since this key holds no key bytes; the ID requirement passes
        // straight through.
        return new SerializedKey(kms.parameters.keyUri, ByteString.EMPTY, prefixOf(kms.parameters.variant), kms.idRequirement);
    };

    private SerializeFunction() {
    }

    private static PrefixType prefixOf(KmsAeadVariant variant) {
        // Every variant other than RAW maps to TINK.
        return variant == KmsAeadVariant.RAW ? PrefixType.RAW : PrefixType.TINK;
    }
}
