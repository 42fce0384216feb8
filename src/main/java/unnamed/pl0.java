package unnamed;

// List of ints: r values, read with e
public final class pl0 {
    public final int r;
    private final int[] values;

    public pl0(int... values) {
        // Copied, so later changes to the caller's array leave this list unchanged.
        this.values = values.clone();
        this.r = values.length;
    }

    public int e(int index) {
        // Only the upper bound is checked; a negative index fails in the array access instead.
        if (index >= r) {
            throw new IndexOutOfBoundsException("n >= size()");
        }
        return values[index];
    }
}
