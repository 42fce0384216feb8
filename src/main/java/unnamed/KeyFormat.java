package unnamed;

import java.util.function.Function;

/**
 * Key functions of the KMS and XChaCha20-Poly1305 key types: INSTANCE would make a KMS AEAD primitive but
 * no KMS client is registered, so it fails as Tink does; DEFAULT makes a new XChaCha20-Poly1305 key.
 */
public final class KeyFormat {
    /**
     * Always throws, so any use of a KMS AEAD key fails with IllegalStateException.
     */
    public static final Function<Object, Object> INSTANCE = key -> {
        throw new IllegalStateException("No KMS client does support the key's URI");
    };
    /**
     * The same function object as KeyCreator.FOR_PARAMETERS.
     */
    public static final Function<Object, Object> DEFAULT = KeyCreator.FOR_PARAMETERS;

    private KeyFormat() {
    }
}
