package unnamed;

/** Size of a loaded ad cache: bytes and entries. */
public final class SizeInfo {
    /**
     * An int, so byte counts above Integer.MAX_VALUE cannot be held.
     */
    public final int size;
    public final int count;

    public SizeInfo(int size, int count) {
        this.size = size;
        this.count = count;
    }
}
