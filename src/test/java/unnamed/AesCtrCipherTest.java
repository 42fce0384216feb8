/*
 * Known-answer tests run AesCtrCipher in counter mode over the four-block NIST plaintext and
 * counter, with a 128-bit and a 256-bit key, and check the IV and key sizes it accepts. Encrypting
 * and decrypting apply the same keystream, so the same helper with the flag flipped must give the
 * plaintext back.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.HexFormat;

import org.junit.Test;

public class AesCtrCipherTest {
    private static final HexFormat HEX = HexFormat.of();
    // NIST SP 800-38A, F.5: the initial counter block and the four plaintext blocks.
    private static final byte[] COUNTER = HEX.parseHex("f0f1f2f3f4f5f6f7f8f9fafbfcfdfeff");
    private static final byte[] PLAIN = HEX.parseHex("6bc1bee22e409f96e93d7e117393172aae2d8a571e03ac9c9eb76fac45af8e51"
            + "30c81c46a35ce411e5fbc1191a0a52eff69f2445df4f9b17ad2b417be66c3710");

    /**
     * Runs the whole input through crypt into a new array of the same length, both starting at
     * offset 0; the iv array gives the first counter block.
     */
    private static byte[] crypt(AesCtrCipher cipher, byte[] input, byte[] iv, boolean encrypt) {
        byte[] out = new byte[input.length];
        cipher.crypt(input, 0, input.length, out, 0, iv, encrypt);
        return out;
    }

    @Test
    public void matchesNistCtrVectorsAndDecryptsBack() {
        // The second argument is the IV length in bytes; 16 means the iv fills the whole counter
        // block.
        AesCtrCipher aes128 = new AesCtrCipher(HEX.parseHex("2b7e151628aed2a6abf7158809cf4f3c"), 16);
        byte[] expected128 = HEX.parseHex("874d6191b620e3261bef6864990db6ce9806f66b7970fdff8617187bb9fffdff"
                + "5ae4df3edbd5d35e5b4f09020db03eab1e031dda2fbe03d1792170a0f3009cee");
        assertArrayEquals(expected128, crypt(aes128, PLAIN, COUNTER, true));
        assertArrayEquals(PLAIN, crypt(aes128, expected128, COUNTER, false));

        AesCtrCipher aes256 = new AesCtrCipher(
                HEX.parseHex("603deb1015ca71be2b73aef0857d77811f352c073b6108d72d9810a30914dff4"), 16);
        assertArrayEquals(HEX.parseHex("601ec313775789a5b7a7f504bbf3d228f443e3ca4d62b59aca84e990cacaf5c5"
                + "2b0930daa23de94ce87017ba2d84988ddfc9c58db67aada613c2dd08457941a6"),
                crypt(aes256, PLAIN, COUNTER, true));
    }

    @Test
    public void shortIvStartsTheCounterAtZeroAndBadSizesAreRefused() {
        byte[] key = HEX.parseHex("2b7e151628aed2a6abf7158809cf4f3c");
        // The first 12 bytes of the NIST counter; fullBlock is the same bytes followed by four
        // zero bytes, so both ciphers start from the same block.
        byte[] iv = Arrays.copyOf(COUNTER, 12);
        byte[] fullBlock = Arrays.copyOf(iv, 16);
        // A 12-byte IV fills the block's first 12 bytes and leaves a zero 32-bit counter.
        assertArrayEquals(crypt(new AesCtrCipher(key, 16), PLAIN, fullBlock, true),
                crypt(new AesCtrCipher(key, 12), PLAIN, iv, true));

        // IV lengths of 11 and 17 fall outside what the constructor accepts, and a 24-byte key is
        // refused with a 16-byte IV.
        assertThrows(RuntimeException.class, () -> new AesCtrCipher(key, 11));
        assertThrows(RuntimeException.class, () -> new AesCtrCipher(key, 17));
        assertThrows(RuntimeException.class, () -> new AesCtrCipher(new byte[24], 16));
    }
}
