/*
 * Keeps key-value entries in a doubly linked list with head, tail and a size count, and lets
 * entries be removed while iterations are in progress. Every iterator it hands out is registered
 * in a WeakHashMap, so iterators no longer referenced drop out. removeEntry tells each
 * still-registered iterator about the entry before unlinking it. equals, hashCode and toString
 * each walk the list through a new iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
    public LinkedEntry head;
    public final WeakHashMap iterators = new WeakHashMap();
    public LinkedEntry tail;
    public int size = 0;

    /**
     * Linear scan from head using the stored key's equals, so the first matching entry wins;
     * returns null if none matches.
     */
    public LinkedEntry findEntry(Object obj) {
        LinkedEntry result;
        LinkedEntry current = this.head;
        while (true) {
            result = null;
            if (current == null) {
                break;
            }
            if (!current.key.equals(obj)) {
                current = current.next;
            } else {
                result = current;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the removed entry's value, or null when the key is absent, which looks the same as a
     * stored null value.
     */
    public Object removeEntry(Object obj) {
        LinkedEntry entry = findEntry(obj);
        if (entry == null) {
            return null;
        }
        this.size--;
        WeakHashMap weakHashMap = this.iterators;
        // Iterators are notified while the entry still has its links, so they can move past it.
        if (!weakHashMap.isEmpty()) {
            Iterator it = weakHashMap.keySet().iterator();
            while (it.hasNext()) {
                ((RemovalListener) it.next()).onEntryRemoved(entry);
            }
        }
        // A null previous means the entry was head and a null next means it was tail; in those
        // cases the end pointer moves instead.
        LinkedEntry previous = entry.previous;
        LinkedEntry next = entry.next;
        if (previous != null) {
            previous.next = next;
        } else {
            this.head = next;
        }
        LinkedEntry following = entry.next;
        if (following != null) {
            following.previous = previous;
        } else {
            this.tail = previous;
        }
        // Clearing the links keeps the detached entry from holding on to its former neighbours.
        entry.next = null;
        entry.previous = null;
        return entry.value;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap safeIterableMap = (SafeIterableMap) obj;
        // Unequal sizes fail fast; otherwise entries are compared pairwise in list order, so the
        // same entries in another order are not equal.
        if (this.size != safeIterableMap.size) {
            return false;
        }
        Iterator itIterator = iterator();
        Iterator itIterator2 = safeIterableMap.iterator();
        EntryIterator entries;
        while (true) {
            entries = (EntryIterator) itIterator;
            if (!entries.hasNext() || !((EntryIterator) itIterator2).hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) entries.next();
            Object next = ((EntryIterator) itIterator2).next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        // Equal only if both iterators ran out at the same time.
        return (entries.hasNext() || ((EntryIterator) itIterator2).hasNext()) ? false : true;
    }

    public final int hashCode() {
        Iterator itIterator = iterator();
        int hash = 0;
        while (true) {
            EntryIterator entries = (EntryIterator) itIterator;
            if (!entries.hasNext()) {
                return hash;
            }
            // Summing entry hashes makes the result independent of entry order.
            hash += ((Map.Entry) entries.next()).hashCode();
        }
    }

    @Override
    public final Iterator iterator() {
        EntryIterator entries = new EntryIterator(this.head, this.tail, 0);
        // Registering the iterator as a weak key lets removeEntry notify it without keeping it
        // alive.
        this.iterators.put(entries, Boolean.FALSE);
        return entries;
    }

    public final String toString() {
        // Two entries print as "[" then the first entry, ", ", the second entry and "]".
        StringBuilder builder = new StringBuilder("[");
        Iterator itIterator = iterator();
        while (true) {
            EntryIterator entries = (EntryIterator) itIterator;
            if (!entries.hasNext()) {
                builder.append("]");
                return builder.toString();
            }
            builder.append(((Map.Entry) entries.next()).toString());
            if (entries.hasNext()) {
                builder.append(", ");
            }
        }
    }
}
