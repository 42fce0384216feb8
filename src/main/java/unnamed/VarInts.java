package unnamed;

/** Sizes of LEB128 numbers. */
public final class VarInts {
    private VarInts() {
    }

    /** Bytes taken by value as unsigned LEB128. */
    public static int unsignedSize(int value) {
        int size = 1;
        // e.g. 300 needs 2 bytes; any negative value takes 5.
        for (int rest = value >>> 7; rest != 0; rest >>>= 7) {
            size++;
        }
        return size;
    }
}
