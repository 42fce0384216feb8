/*
 * Builds a MAC function from an AES-CMAC key. create wraps the key bytes in an AES key spec, and
 * each call runs the CMAC chain over the data, then cuts the 16-byte tag to the requested length.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Makes the AES-CMAC (RFC 4493) primitive of a key, over AES/ECB from javax.crypto. */
public final class MacFactory {
    private MacFactory() {
    }

    public static MacPrimitive create(AesCmacKey key) {
        SecretKeySpec spec = new SecretKeySpec(((SecretBytes) key.keyMaterial.secret).toByteArray(), "AES");
        return (length, data) -> Arrays.copyOf(cmac(spec, data), length);
    }

    private static byte[] cmac(SecretKeySpec key, byte[] data) {
        try {
            Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, key);
            // Subkey K1 is the doubled encryption of a zero block, and K2 is K1 doubled again.
            byte[] k1 = doubled(aes.doFinal(new byte[16]));
            byte[] k2 = doubled(k1);
            // Empty data still counts as one padded block. For example, 17 bytes give 2 blocks,
            // the last holding 1 byte, then 0x80 and zeros, masked with K2; 32 bytes give 2
            // complete blocks, the last masked with K1.
            int blocks = Math.max(1, (data.length + 15) / 16);
            boolean complete = data.length > 0 && data.length % 16 == 0;
            byte[] last = new byte[16];
            int lastStart = (blocks - 1) * 16;
            int lastLength = data.length - lastStart;
            System.arraycopy(data, lastStart, last, 0, lastLength);
            if (!complete) {
                last[lastLength] = (byte) 0x80;
            }
            byte[] subkey = complete ? k1 : k2;
            byte[] x = new byte[16];
            for (int b = 0; b < blocks; b++) {
                for (int i = 0; i < 16; i++) {
                    x[i] ^= b == blocks - 1 ? (byte) (last[i] ^ subkey[i]) : data[b * 16 + i];
                }
                x = aes.doFinal(x);
            }
            return x;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The block multiplied by x in GF(2^128). */
    private static byte[] doubled(byte[] block) {
        byte[] out = new byte[16];
        for (int i = 0; i < 16; i++) {
            // Shifts the whole 16-byte block left by one bit, carrying each byte's top bit in from
            // the next byte.
            out[i] = (byte) (block[i] << 1 | (i < 15 ? (block[i + 1] & 0xFF) >>> 7 : 0));
        }
        // A bit shifted out of the top is folded back with the field's reduction constant.
        if ((block[0] & 0x80) != 0) {
            out[15] ^= (byte) 0x87;
        }
        return out;
    }
}
