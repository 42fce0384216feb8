package unnamed;

/** Tink's KmsAeadKey proto message. */
public final class KeyProtoB extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite {
}
