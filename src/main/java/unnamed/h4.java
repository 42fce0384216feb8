/*
 * Holds a name that toString returns; instances compare by identity only.
 */
package unnamed;

// Encoding of ECDSA signatures
public final class h4 {
    private final String name;

    public h4(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
