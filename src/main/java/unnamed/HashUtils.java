/*
 * Hashes text with SHA-256 after encoding it as UTF-8, then writes each of the 32 digest bytes as
 * two hex digits, giving a 64-character string.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hashes text for crash reports: SHA-256 as lowercase hex; null for null text. */
public final class HashUtils {
    public static final HashUtils instance = new HashUtils();

    public static String hash(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xF after the shift drops the sign bits of a negative byte, so byte
                // -1 (0xFF) gives the digits f and f.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Null also when the runtime has no SHA-256 digest.
            return null;
        }
    }
}
