/*
 * Read-only multimap in which AbstractMap derives get, size and containsKey from the entry set of
 * a private copy of the given map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** An unmodifiable map from each key to its values, in insertion order. */
public final class IndexedMap extends AbstractMap<Object, Collection<Object>> {
    private final Map<Object, Collection<Object>> entries;

    public IndexedMap(Map<Object, Collection<Object>> entries) {
        // Copying into a LinkedHashMap keeps the source's order and ignores later changes to the
        // source map, but the value collections are shared, not copied.
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    @Override
    public Set<Entry<Object, Collection<Object>>> entrySet() {
        return entries.entrySet();
    }
}
