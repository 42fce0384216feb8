package unnamed;

/** A precomputed Ed25519 point as field elements: y+x, y-x and 2d*x*y. */
public final class PrecompEntry {
    public final long[] yPlusX;
    public final long[] yMinusX;
    public final long[] xy2d;

    /**
     * Keeps the given arrays rather than copies, so changing them changes the entry.
     */
    public PrecompEntry(long[] yPlusX, long[] yMinusX, long[] xy2d) {
        this.yPlusX = yPlusX;
        this.yMinusX = yMinusX;
        this.xy2d = xy2d;
    }
}
