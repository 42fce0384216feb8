/*
 * Holds a public enabled flag and count that clone duplicates as a shallow field-by-field copy.
 */
package unnamed;

public final class CloneableFlags2 implements Cloneable {
    public boolean enabled;
    public int count;

    public CloneableFlags2() {
    }

    @Override
    public final CloneableFlags2 clone() {
        try {
            return (CloneableFlags2) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable in practice, since the class implements Cloneable.
            throw new AssertionError(e.getMessage(), e);
        }
    }
}
