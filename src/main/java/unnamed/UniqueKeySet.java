/*
 * Wraps a HashSet and bases equality and the hash code only on the set's contents.
 */
package unnamed;

import java.util.HashSet;

public final class UniqueKeySet {
    public final HashSet entries = new HashSet();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Compares exact runtime classes, so null and any other type are never equal.
        if (object == null || UniqueKeySet.class != object.getClass()) {
            return false;
        }
        UniqueKeySet other = (UniqueKeySet)object;
        return this.entries.equals(other.entries);
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }
}
