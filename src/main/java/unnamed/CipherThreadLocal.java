/*
 * Per-thread factory for AES ciphers, random generators and small scratch values, where the int
 * passed to the constructor picks what each thread's first get() produces. Cipher cases ask
 * PrimaryEngineFactory or SecondaryEngineFactory for a transformation. A GeneralSecurityException
 * goes to ErrorHandler.handle and, if that returns, null is stored as that thread's value.
 * ThreadLocal calls initialValue once per thread, so each thread keeps reusing its own object;
 * this matters because Cipher instances and the buffer hold mutable state.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;

public final class CipherThreadLocal extends ThreadLocal {
    /**
     * Selects the branch in initialValue. Kinds 0 and 2 both give a CTR cipher from
     * PrimaryEngineFactory, and 15 and any value outside 0 to 15 both give one from
     * SecondaryEngineFactory; the transformation names differ only in letter case.
     */
    public final int kind;

    public CipherThreadLocal(int i) {
        this.kind = i;
    }

    @Override
    public final Object initialValue() {
        Cipher cipher;
        Cipher cipher2 = null;
        switch (this.kind) {
            case 0:
                try {
                    cipher2 = (Cipher) PrimaryEngineFactory.CIPHER.engine.getInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    ErrorHandler.handle(e);
                }
                return cipher2;
            case 1:
                try {
                    cipher2 = (Cipher) PrimaryEngineFactory.CIPHER.engine.getInstance("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e) {
                    ErrorHandler.handle(e);
                }
                return cipher2;
            case 2:
                try {
                    cipher2 = (Cipher) PrimaryEngineFactory.CIPHER.engine.getInstance("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    ErrorHandler.handle(e);
                }
                return cipher2;
            case 3:
                try {
                    cipher2 = (Cipher) PrimaryEngineFactory.CIPHER.engine.getInstance("AES/GCM-SIV/NoPadding");
                } catch (GeneralSecurityException e) {
                    ErrorHandler.handle(e);
                }
                return cipher2;
            case 4:
                return new Random();
            case 5:
                try {
                    cipher2 = (Cipher) PrimaryEngineFactory.CIPHER.engine.getInstance("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    ErrorHandler.handle(e);
                }
                return cipher2;
            case 6:
                Random random = new SecureRandom();
                // Draws one long at once so the generator seeds itself when it is created, not on
                // the caller's first use.
                random.nextLong();
                return random;
            case 7:
                return new RegisterKey();
            case 8:
                return Boolean.FALSE;
            case 9:
                // Each thread gets its own 32-byte heap buffer, starting at position 0 with limit
                // 32, so callers can reuse it without coordinating with other threads.
                return ByteBuffer.allocate(32);
            case 10:
                return 0L;
            case 11:
                try {
                    cipher = (Cipher) SecondaryEngineFactory.CIPHER.engine.getInstance("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    ErrorHandler.handle(e);
                    cipher = null;
                }
                return cipher;
            case 12:
                try {
                    Cipher candidate = (Cipher) SecondaryEngineFactory.CIPHER.engine.getInstance("AES/GCM-SIV/NoPadding");
                    // Only hand out the cipher if it actually works on this platform
                    if (CipherSupport.isUsable(candidate)) {
                        cipher2 = candidate;
                    }
                } catch (GeneralSecurityException e) {
                    ErrorHandler.handle(e);
                }
                // Stays null when isUsable rejects the candidate, so callers see the same null as
                // after a lookup failure.
                return cipher2;
            case 13:
                // Tries SHA1PRNG from the preferred provider. A missing provider or a lookup
                // exception is ignored without a report, and a default SecureRandom is used
                // instead; either way one long is drawn, as in kind 6.
                Provider provider = SecurityProviders.preferredProvider();
                Random instance = null;
                if (provider != null) {
                    try {
                        instance = SecureRandom.getInstance("SHA1PRNG", provider);
                    } catch (GeneralSecurityException e) {
                    }
                }
                if (instance == null) {
                    instance = new SecureRandom();
                }
                instance.nextLong();
                return instance;
            case 14:
                try {
                    cipher2 = (Cipher) SecondaryEngineFactory.CIPHER.engine.getInstance("AES/ECB/NoPadding");
                } catch (GeneralSecurityException e) {
                    ErrorHandler.handle(e);
                }
                return cipher2;
            case 15:
                try {
                    cipher2 = (Cipher) SecondaryEngineFactory.CIPHER.engine.getInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    ErrorHandler.handle(e);
                }
                return cipher2;
            default:
                try {
                    cipher2 = (Cipher) SecondaryEngineFactory.CIPHER.engine.getInstance("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    ErrorHandler.handle(e);
                }
                return cipher2;
        }
    }
}
