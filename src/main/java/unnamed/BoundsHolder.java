package unnamed;

/** Mutable bounds: left, top, right, bottom. */
public final class BoundsHolder {
    /**
     * Plain fields; nothing keeps left ≤ right or top ≤ bottom.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;
}
