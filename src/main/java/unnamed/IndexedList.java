/*
 * Abstract list whose final size() and remove(int) forward to baseSize() and removeAt(), so
 * subclasses supply those two plus get().
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList extends AbstractList implements List, SizeProvider {
    public abstract int baseSize();

    public abstract Object removeAt(int i);

    @Override
    public final Object remove(int i) {
        return removeAt(i);
    }

    @Override
    public final int size() {
        return baseSize();
    }

    public IndexedList() {
    }

    public IndexedList(int i) {
    }
}
