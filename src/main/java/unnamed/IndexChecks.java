package unnamed;

/** Index checks. */
public final class IndexChecks {
    private IndexChecks() {
    }

    /** The index, when it lies in [0, size). */
    public static int checkElementIndex(int index, int size) {
        // Size zero rejects every index: index 0 with size 0 throws.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }
}
