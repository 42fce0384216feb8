package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's protocol cipher: AES/CBC/PKCS5Padding with the key and IV given as strings of one
 * byte per character (32 characters for AES-256, 16 for AES-128; a 16-character IV), text as
 * UTF-8, cipher text as Base64. decrypt and decode use the resources key.
 */
public final class CipherUtils {
    public static final String RESOURCE_KEY = "@Hh8Y2/[q$-@2f<9}8x\u00a31_PU2RX!Aqlw";
    public static final String RESOURCE_IV = "X1@//!!7X3,_-(|M";

    private CipherUtils() {
    }

    /** Returns the Base64 cipher text, or "" when the key, IV or text cannot be used. */
    public static String encrypt(String key, String iv, String text) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv)
                    .doFinal(text.getBytes(StandardCharsets.UTF_8));
            // Base64.DEFAULT inserts line breaks, which Base64.decode in decrypt accepts.
            return Base64.encodeToString(out, Base64.DEFAULT);
        } catch (GeneralSecurityException | RuntimeException e) {
            return "";
        }
    }

    /** Returns the plain text, or "" when the input is not cipher text of that key. */
    public static String decrypt(String key, String iv, String cipherText) {
        try {
            // Malformed Base64 throws IllegalArgumentException, which is caught below and gives
            // "".
            byte[] in = Base64.decode(cipherText, Base64.DEFAULT);
            return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(in), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            return "";
        }
    }

    public static String decrypt(String cipherText) {
        return decrypt(RESOURCE_KEY, RESOURCE_IV, cipherText);
    }

    /**
     * Same result as decrypt(String): both use the resource key and IV.
     */
    public static String decode(String cipherText) {
        return decrypt(RESOURCE_KEY, RESOURCE_IV, cipherText);
    }

    private static Cipher cipher(int mode, String key, String iv) throws GeneralSecurityException {
        // A new Cipher on every call keeps concurrent calls independent, since a Cipher instance
        // holds state between init and doFinal.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // ISO-8859-1 gives one byte per character, so a 32-character key is 32 bytes and selects
        // AES-256.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.ISO_8859_1), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.ISO_8859_1)));
        return cipher;
    }
}
