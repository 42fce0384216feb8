package unnamed;

/** Tink's AesGcmKey proto message. */
public final class AesGcmKeyValue extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite {
}
