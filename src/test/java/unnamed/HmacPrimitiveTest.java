/*
 * Known-answer tests check HmacPrimitive built from key objects: HMAC with the RFC 4231 key and
 * message for SHA-256 and SHA-512, and AES-CMAC with the RFC 4493 and NIST SP 800-38B vectors
 * through the lite key type. They also check the prefix and suffix each output prefix type gives,
 * and the refusal of too-short tags. Tags come from calling macPrimitive.computeMac with the
 * primitive's tagSize directly, so prefix and suffix are checked as separate fields rather than as
 * part of a tag.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HexFormat;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class HmacPrimitiveTest {
    private static final HexFormat HEX = HexFormat.of();
    /**
     * Copied into each key as its output prefix, so the primitive's outputPrefix can be compared
     * with it.
     */
    private static final byte[] PREFIX = {1, 2, 3, 4, 5};
    // RFC 4493 / NIST SP 800-38B message (the first 64 bytes of SP 800-38A's plaintext).
    private static final byte[] M = HEX.parseHex("6bc1bee22e409f96e93d7e117393172aae2d8a571e03ac9c9eb76fac45af8e51"
            + "30c81c46a35ce411e5fbc1191a0a52eff69f2445df4f9b17ad2b417be66c3710");

    /**
     * Builds an HMAC key over the ASCII key Jefe with the given hash name, tag size and prefix
     * type.
     */
    private static HmacPrimitive hmac(String hash, int tagSize, OutputPrefixType variant) {
        return new HmacPrimitive(new HmacKeyProto(new HmacKeyProto.Parameters(hash, tagSize, variant),
                new SecretBytes("Jefe".getBytes(StandardCharsets.US_ASCII)), ByteSequence.copyFrom(PREFIX)));
    }

    /**
     * The lite key type, with a key-length parameter and a 16-byte tag, gives AES-CMAC; the
     * message is the first length bytes of M, here 0, 16, 40 or 64.
     */
    private static byte[] cmac(String key, int length) {
        byte[] keyBytes = HEX.parseHex(key);
        HmacPrimitive primitive = new HmacPrimitive(new HmacKeyProtoLite(
                new HmacKeyProtoLite.Parameters(keyBytes.length, 16, OutputPrefixType.TINK),
                new SecretBytes(keyBytes), ByteSequence.copyFrom(PREFIX)));
        return primitive.macPrimitive.computeMac(primitive.tagSize, Arrays.copyOf(M, length));
    }

    @Test
    public void hmacMatchesRfc4231AndKeepsPrefixAndZeroSuffix() {
        byte[] data = "what do ya want for nothing?".getBytes(StandardCharsets.US_ASCII);
        HmacPrimitive sha256 = hmac("SHA256", 32, OutputPrefixType.TINK);
        assertArrayEquals(HEX.parseHex("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843"),
                sha256.macPrimitive.computeMac(sha256.tagSize, data));
        // TINK keys keep the five prefix bytes and add no suffix.
        assertArrayEquals(PREFIX, sha256.outputPrefix);
        assertArrayEquals(new byte[0], sha256.suffix);

        // A 16-byte tag is the leading half of the full SHA-512 tag; ZERO_SUFFIX keys append one zero byte.
        HmacPrimitive sha512 = hmac("SHA512", 16, OutputPrefixType.ZERO_SUFFIX);
        assertArrayEquals(HEX.parseHex("164b7a7bfcf819e2e395fbe73b56e0a3"),
                sha512.macPrimitive.computeMac(sha512.tagSize, data));
        assertArrayEquals(new byte[]{0}, sha512.suffix);

        // Tags shorter than the 8-byte minimum are refused when the primitive is built.
        MessengerClient mac = new MessengerClient("HmacSHA256", new SecretKeySpec(new byte[16], "HMAC"), 8);
        assertThrows(IllegalArgumentException.class, () -> new HmacPrimitive(mac, 4));
    }

    @Test
    public void aesCmacMatchesRfc4493() {
        String key128 = "2b7e151628aed2a6abf7158809cf4f3c";
        // An empty message, the first of the four message lengths.
        assertArrayEquals(HEX.parseHex("bb1d6929e95937287fa37d129b756746"), cmac(key128, 0));
        assertArrayEquals(HEX.parseHex("070a16b46b4d4144f79bdd9dd04a287c"), cmac(key128, 16));
        assertArrayEquals(HEX.parseHex("dfa66747de9ae63030ca32611497c827"), cmac(key128, 40));
        assertArrayEquals(HEX.parseHex("51f0bebf7e3b9d92fc49741779363cfe"), cmac(key128, 64));
        // NIST SP 800-38B, AES-256 example 3 (40 bytes).
        assertArrayEquals(HEX.parseHex("aaf3d8f1de5640c232f5b169b9c911e6"),
                cmac("603deb1015ca71be2b73aef0857d77811f352c073b6108d72d9810a30914dff4", 40));
    }
}
