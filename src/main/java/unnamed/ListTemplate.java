/*
 * A read-only List over the first size slots of an array that the caller still holds.
 */
package unnamed;

import java.util.AbstractList;

/** An immutable list over a prefix of an array. */
public class ListTemplate extends AbstractList<Object> {
    private final Object[] items;
    private final int size;

    public ListTemplate(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        // The bound is size, not the array length: with size 2, get(2) throws even if the array is
        // longer.
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
