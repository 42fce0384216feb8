package unnamed;

/** The primitive type (Tink's Aead) the KMS and legacy key managers are registered for. */
public interface KeyPrimitive {
}
