/*
 * A closed set of three output-prefix variants; the constructor is private, so these constants are
 * the only instances and can be compared by identity.
 */
package unnamed;

/** Output-prefix variant of XChaCha20-Poly1305 keys. */
public final class CipherVariant {
    public static final CipherVariant TINK = new CipherVariant("TINK");
    public static final CipherVariant CRUNCHY = new CipherVariant("CRUNCHY");
    public static final CipherVariant NO_PREFIX = new CipherVariant("NO_PREFIX");

    /**
     * The text returned by toString.
     */
    public final String name;

    private CipherVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
