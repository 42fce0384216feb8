package unnamed;

import java.security.GeneralSecurityException;

/** Makes the key of a type from an encrypted keyset and its parameters. */
public interface ParamsFactory {
    /**
     * Throws GeneralSecurityException when no key of keyClass can be made.
     */
    Object create(EncryptedValue value, KeyParams params, Class keyClass) throws GeneralSecurityException;
}
