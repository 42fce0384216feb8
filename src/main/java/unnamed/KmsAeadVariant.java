/*
 * A fixed pair of named constants, compared by identity. The private constructor stops others from
 * being made, and toString returns the name.
 */
package unnamed;

/** Output-prefix variant of KMS AEAD keys. */
public final class KmsAeadVariant {
    public static final KmsAeadVariant TINK = new KmsAeadVariant("TINK");
    public static final KmsAeadVariant RAW = new KmsAeadVariant("RAW");

    public final String name;

    private KmsAeadVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
