package unnamed;

/** A mutable (x, y) point; kind and flag are the merged holder's role markers. */
public final class CurvePoint {
    public final int kind;
    public final boolean flag;
    /**
     * Untyped and mutable; x and y are set after construction.
     */
    public Object x;
    public Object y;

    public CurvePoint(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
