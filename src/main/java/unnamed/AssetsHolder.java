/*
 * Copies the given keys at construction, so later changes to the caller's array do not show
 * through get.
 */
package unnamed;

/** A fixed list of asset keys. */
public final class AssetsHolder {
    private final Object[] items;
    public final int size;

    public AssetsHolder(Object... items) {
        this.items = items.clone();
        this.size = items.length;
    }

    public Object get(int index) {
        return items[index];
    }
}
