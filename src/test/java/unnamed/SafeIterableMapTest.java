/*
 * Checks that SafeIterableMap's iterator steps past entries removed while it is iterating.
 * removeEntry returns the removed value, or null for an absent key. equals depends on both content
 * and order, and equal maps have equal hash codes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class SafeIterableMapTest {
    // The map as its owner fills it: entries linked in insertion order.
    private static SafeIterableMap map(Object... keysAndValues) {
        // Links head, tail, next, previous and size directly, so the map under test starts in
        // exactly this shape without any insertion call.
        SafeIterableMap map = new SafeIterableMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            LinkedEntry entry = new LinkedEntry(keysAndValues[i], keysAndValues[i + 1]);
            if (map.tail == null) {
                map.head = entry;
            } else {
                map.tail.next = entry;
                entry.previous = map.tail;
            }
            map.tail = entry;
            map.size++;
        }
        return map;
    }

    @Test
    public void removalsDuringIterationAreSteppedPastAndOrderCountsForEquality() {
        SafeIterableMap map = map("a", 1, "b", 2, "c", 3, "d", 4);
        Iterator it = map.iterator();
        assertEquals("a", ((Map.Entry) it.next()).getKey());
        assertEquals(2, map.removeEntry("b"));
        // Removing b while the iterator sits on a moves the iterator on to c, the entry after the
        // removed one.
        assertEquals("c", ((Map.Entry) it.next()).getKey());
        assertEquals(4, map.removeEntry("d"));
        // Removing the last entry ahead of the iterator leaves nothing to return.
        assertFalse(it.hasNext());
        assertNull(map.removeEntry("x"));

        assertEquals(2, map.size);
        assertEquals("[a=1, c=3]", map.toString());
        assertEquals(map("a", 1, "c", 3), map);
        assertEquals(map("a", 1, "c", 3).hashCode(), map.hashCode());
        assertNotEquals(map("c", 3, "a", 1), map);
        assertNotEquals(map("a", 1), map);
    }
}
