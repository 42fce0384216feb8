/*
 * Pairs a MAC primitive with the tag size, output prefix and suffix it is used with, built from
 * one of two key forms or from an existing client. The two key-based constructors set the suffix
 * to one zero byte only for the ZERO_SUFFIX variant and to an empty array otherwise.
 */
package unnamed;

import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

public final class HmacPrimitive implements HmacKeyProtoSerialization {
    public final int tagSize;
    public final MacPrimitive macPrimitive;
    public final byte[] suffix;
    public final byte[] outputPrefix;
    public static final byte[] ZERO_BYTE;

    static {
        ZERO_BYTE = new byte[]{0};
    }

    public HmacPrimitive(HmacKeyProto key) {
        super();
        String hashName = String.valueOf(key.parameters.hashType);
        byte[] keyBytes = ((SecretBytes) key.secret.value).toByteArray();
        SecretKeySpec spec = new SecretKeySpec(keyBytes, "HMAC");
        // The algorithm name is HMAC followed by the hash type's string form, so a hash type
        // printed as X yields HMACX.
        String algorithm = "HMAC".concat(hashName);
        this.macPrimitive = new MessengerClient(algorithm, spec, 8);
        this.tagSize = key.parameters.tagSize;
        this.outputPrefix = key.outputPrefix.toByteArray();
        if(key.parameters.variant != OutputPrefixType.ZERO_SUFFIX) {
            this.suffix = new byte[0];
            return;
        }

        // A copy, so the shared static array is never handed out.
        this.suffix = Arrays.copyOf(HmacPrimitive.ZERO_BYTE, 1);
    }

    public HmacPrimitive(HmacKeyProtoLite key) {
        super();
        this.macPrimitive = MacFactory.create(KeyParser.parse(ProtoBytes.of(key.parameters.keySize), key.keyBytes));
        this.tagSize = key.parameters.tagSize;
        this.outputPrefix = key.outputPrefix.toByteArray();
        if(key.parameters.variant != OutputPrefixType.ZERO_SUFFIX) {
            this.suffix = new byte[0];
            return;
        }

        this.suffix = Arrays.copyOf(HmacPrimitive.ZERO_BYTE, 1);
    }

    public HmacPrimitive(MessengerClient macPrimitive, int tagSize) {
        super();
        this.macPrimitive = macPrimitive;
        this.tagSize = tagSize;
        // This form carries no prefix and no suffix.
        this.outputPrefix = new byte[0];
        this.suffix = new byte[0];
        // Computes one tag over empty input and discards it; any exception from computeMac leaves
        // the constructor.
        macPrimitive.computeMac(tagSize, new byte[0]);
    }
}
