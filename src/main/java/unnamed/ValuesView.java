/*
 * A read-only collection of every value in an IndexedMultimapView, grouped key by key in the order
 * that asMap gives.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** All values of a multimap, key by key. */
public final class ValuesView extends AbstractCollection<Object> {
    public final IndexedMultimapView multimap;

    public ValuesView(IndexedMultimapView multimap) {
        this.multimap = multimap;
    }

    @Override
    public Iterator<Object> iterator() {
        // Each call copies the values into a new list, so removing through the iterator changes
        // only the copy, and later changes to the multimap are not seen.
        List<Object> all = new ArrayList<>();
        for (Object values : multimap.asMap().values()) {
            all.addAll((Collection<?>) values);
        }
        return all.iterator();
    }

    @Override
    public int size() {
        // The size is read from the multimap's size field rather than counted from the lists.
        return multimap.size;
    }
}
