/*
 * Supplies ciphers, preferring the AndroidOpenSSL provider.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/** Tink's Conscrypt-preferring EngineFactory for ciphers: AndroidOpenSSL first, then any provider. */
public final class SecondaryEngineFactory {
    public static final SecondaryEngineFactory CIPHER = new SecondaryEngineFactory();

    /**
     * engine exposes cipher as the lookup function.
     */
    public final PrimaryEngineFactory.Engine engine = SecondaryEngineFactory::cipher;

    private static Object cipher(String algorithm) throws GeneralSecurityException {
        try {
            return Cipher.getInstance(algorithm, "AndroidOpenSSL");
        } catch (GeneralSecurityException notThere) {
            return Cipher.getInstance(algorithm);
        }
    }
}
