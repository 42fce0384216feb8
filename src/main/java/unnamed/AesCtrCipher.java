/*
 * Encrypts or decrypts a byte range with AES in CTR mode, using a per-thread Cipher taken from
 * cipherPool. The constructor requires PrefsUtil.isAtLeast(2), a key length accepted by
 * KeySizeValidator and an IV size no smaller than 12 and no larger than the cipher's block size;
 * otherwise it fails. crypt builds the initial counter block from the IV, initializes the cipher
 * for the requested direction and writes exactly inputLength bytes to the output.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrCipher {
    public static final CipherThreadLocal cipherPool = new CipherThreadLocal(0);
    public final int blockSize;
    public final SecretKeySpec keySpec;
    public final int ivSize;

    public AesCtrCipher(byte[] key, int ivSize) {
        if (PrefsUtil.isAtLeast(2)) {
            KeySizeValidator.validate(key.length);
            this.keySpec = new SecretKeySpec(key, "AES");
            this.blockSize = ((Cipher) cipherPool.get()).getBlockSize();
            // With a 16-byte block, IV sizes 12 to 16 are accepted.
            if (ivSize >= 12 && ivSize <= this.blockSize) {
                this.ivSize = ivSize;
            } else {
                Assertions.fail("invalid IV size");
                throw null;
            }
        } else {
            Assertions.fail("Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.");
            throw null;
        }
    }

    public final void crypt(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset, byte[] iv, boolean encrypt) {
        try {
            Cipher cipher = (Cipher) cipherPool.get();
            // Counter bytes past ivSize stay zero; a 12-byte IV leaves the last 4 bytes as a
            // counter that starts at 0.
            byte[] counter = new byte[this.blockSize];
            System.arraycopy(iv, 0, counter, 0, this.ivSize);
            IvParameterSpec spec = new IvParameterSpec(counter);
            SecretKeySpec key = this.keySpec;
            if (encrypt) {
                // 1 and 2 are Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE.
                cipher.init(1, key, spec);
            } else {
                cipher.init(2, key, spec);
            }

            // CTR is a stream mode, so the byte count returned by doFinal must equal the input
            // length.
            if (cipher.doFinal(input, inputOffset, inputLength, output, outputOffset) != inputLength) {
                Assertions.fail("stored output's length does not match input's length");
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked crypto exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
