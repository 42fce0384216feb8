/*
 * Both iteration and size ask the multimap's map view on every call, so changes to the multimap
 * show through this set.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** The keys of a multimap. */
public final class KeySet extends AbstractSet<Object> {
    public final IndexedMultimapView multimap;

    public KeySet(IndexedMultimapView multimap) {
        this.multimap = multimap;
    }

    @Override
    public Iterator<Object> iterator() {
        return multimap.asMap().keySet().iterator();
    }

    @Override
    public int size() {
        return multimap.asMap().size();
    }
}
