/*
 * Carries a single int index that is fixed when the object is built.
 */
package unnamed;

public final class IndexedValue extends SharedUtils {
    public final int index;

    public IndexedValue(int index) {
        this.index = index;
    }
}
