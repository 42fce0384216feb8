package unnamed;

/** A comparison chain: compares pairs in order, the first unequal pair deciding. */
public final class ju4 {
    public static final ju4 a = new ju4(0);
    private static final ju4 LESS = new ju4(-1);
    /**
     * Decided chains are shared singletons; once result is nonzero, d returns the same object.
     */
    private static final ju4 GREATER = new ju4(1);

    private final int result;

    private ju4(int result) {
        this.result = result;
    }

    /** Compares the next pair (false before true) unless an earlier pair already decided. */
    public ju4 d(boolean left, boolean right) {
        if (result != 0) {
            return this;
        }
        int c = Boolean.compare(left, right);
        // false sorts before true, so (false, true) gives LESS.
        return c == 0 ? this : c < 0 ? LESS : GREATER;
    }

    public int e() {
        return result;
    }
}
