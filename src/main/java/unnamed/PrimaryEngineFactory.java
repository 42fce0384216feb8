package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/** Tink's EngineFactory for ciphers: gets javax.crypto.Cipher instances from the platform's providers. */
public final class PrimaryEngineFactory {
    /** Makes an engine instance for an algorithm name. */
    public interface Engine {
        Object getInstance(String algorithm) throws GeneralSecurityException;
    }

    /**
     * Cipher.getInstance throws only GeneralSecurityException subtypes, so the method reference
     * fits Engine.
     */
    public static final PrimaryEngineFactory CIPHER = new PrimaryEngineFactory(Cipher::getInstance);

    public final Engine engine;

    public PrimaryEngineFactory(Engine engine) {
        this.engine = engine;
    }
}
