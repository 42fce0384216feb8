/*
 * Holds three JSON encoding settings, fixed at construction; the discriminator mode and name are
 * stored widened to Object.
 */
package unnamed;

/** JSON encoding options. */
public final class EncoderOptions {
    public final boolean encodeDefaults;
    public final Object kind;
    public final Object classDiscriminator;

    public EncoderOptions(boolean encodeDefaults, DiscriminatorMode kind, String classDiscriminator) {
        this.encodeDefaults = encodeDefaults;
        this.kind = kind;
        this.classDiscriminator = classDiscriminator;
    }
}
