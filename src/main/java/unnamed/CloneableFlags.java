/*
 * Holds two public boolean flags and copies them with a field-by-field clone.
 */
package unnamed;

public final class CloneableFlags implements Cloneable {
    public boolean active;
    public boolean paused;

    @Override
    public final CloneableFlags clone() {
        try {
            return (CloneableFlags)super.clone();
        }
        catch(CloneNotSupportedException e) {
            // Unreachable, because the class implements Cloneable.
            throw new AssertionError();
        }
    }
}
