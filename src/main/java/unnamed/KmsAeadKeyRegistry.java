/*
 * Creates a parameters serializer and parser and a key serializer and parser for KMS AEAD when the
 * class loads; both parsers use the same type URL. It also maps a proto output prefix type to a
 * KMS AEAD variant.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class KmsAeadKeyRegistry {
  public static final ParametersParserBinding kmsAeadKeyFormat;
  public static final ParametersSerializerBinding kmsAeadKeyManager;

  public static final KeyParserBinding kmsEnvelopeAeadKeyFormat;
  public static final KeySerializerBinding kmsEnvelopeAeadKeyManager;

  static {
    ByteSequence typeUrl =
        ByteSequences.fromString("type.googleapis.com/google.crypto.tink.KmsAeadKey");
    kmsAeadKeyManager =
        new ParametersSerializerBinding(KmsAeadParameters.class, SerializeFunction.PARAMETERS);
    kmsAeadKeyFormat = new ParametersParserBinding(typeUrl, ParseFunction.PARAMETERS);
    kmsEnvelopeAeadKeyManager = new KeySerializerBinding(KmsAeadKey.class, SerializeFunction.KEY);
    kmsEnvelopeAeadKeyFormat = new KeyParserBinding(typeUrl, ParseFunction.KEY);
  }

  public static KmsAeadVariant toOutputPrefix(PrefixType outputPrefixType)
      throws GeneralSecurityException {
    // Ordinals of the TINK and RAW prefix types.
    switch (outputPrefixType.ordinal()) {
      case 1:
        return KmsAeadVariant.TINK;
      case 3:
        return KmsAeadVariant.RAW;
      default:
        // Any prefix other than the two handled ones throws. The message gives the proto number,
        // not the ordinal that the switch tests.
        throw new GeneralSecurityException(
            "Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
    }
  }
}
