/*
 * Immutable key/value node of a doubly linked list of entries. Key and value are fixed at
 * construction, while next and previous stay open for the owning map to relink, and setValue
 * always throws.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/** An entry of a SafeIterableMap, linked to its neighbours. */
public final class LinkedEntry implements Map.Entry {
    public final Object key;
    public final Object value;
    /**
     * Both links start null; nothing in this class ever sets them.
     */
    public LinkedEntry next;
    public LinkedEntry previous;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedEntry)) {
            return false;
        }
        LinkedEntry other = (LinkedEntry) obj;
        // The key must be non-null here, while a null value is compared through Objects.equals.
        return key.equals(other.key) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return key.hashCode() ^ Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
