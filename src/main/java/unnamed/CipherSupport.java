package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Checks that a cipher the platform hands out can really be used. */
public final class CipherSupport {
    private CipherSupport() {
    }

    /** True when the cipher takes an AES key with a 12-byte nonce and 128-bit tag. */
    public static boolean isUsable(Cipher cipher) {
        try {
            // init is the whole probe and nothing is encrypted. Any exception, checked or
            // unchecked, marks the cipher unusable.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[16], "AES"), new GCMParameterSpec(128, new byte[12]));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
