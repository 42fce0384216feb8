package unnamed;

/** The MAC primitive type (Tink's Mac) that HMAC keys produce. */
public interface HmacKeyProtoSerialization {
}
