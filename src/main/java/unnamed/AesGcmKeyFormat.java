package unnamed;

/** Tink's AesGcmKeyFormat proto message (key size of a new AES-GCM key). */
public final class AesGcmKeyFormat extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite {
}
