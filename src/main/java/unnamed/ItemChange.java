package unnamed;

/** A change of list items: type (1 add, 2 remove, 4 update, 8 move), start and count. */
public final class ItemChange {
    /**
     * Powers of two, one per type: 1, 2, 4, 8.
     */
    public final int type;
    public final int start;
    public final int count;

    public ItemChange(int type, int start, int count) {
        this.type = type;
        this.start = start;
        this.count = count;
    }
}
