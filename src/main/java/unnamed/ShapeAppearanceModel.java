package unnamed;

import android.graphics.RectF;

/** A shape's corners: a treatment and a size for each (edges named top, right, bottom, left). */
public final class ShapeAppearanceModel {
    public final Object topLeftCorner;
    public final Object topRightCorner;
    public final Object bottomRightCorner;
    public final Object bottomLeftCorner;
    public final CornerSize topEdge;
    public final CornerSize rightEdge;
    public final CornerSize bottomEdge;
    public final CornerSize leftEdge;

    /** All four corners rounded with the given sizes. */
    public ShapeAppearanceModel(CornerSize top, CornerSize right, CornerSize bottom, CornerSize left) {
        // Every corner starts rounded and the fields are final, so this constructor's shapes
        // always pass the instanceof checks below.
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        this.topEdge = top;
        this.rightEdge = right;
        this.bottomEdge = bottom;
        this.leftEdge = left;
    }

    /** True when every corner is rounded with one and the same size. */
    public boolean isRoundRect(RectF bounds) {
        // Edge sizes may depend on bounds, so the answer holds only for these bounds.
        float size = topEdge.getEdgeSize(bounds);
        // Exact float equality: sizes of 8.0 and 8.0001 count as different.
        return topLeftCorner instanceof RoundedCornerTreatment && topRightCorner instanceof RoundedCornerTreatment
                && bottomRightCorner instanceof RoundedCornerTreatment && bottomLeftCorner instanceof RoundedCornerTreatment
                && rightEdge.getEdgeSize(bounds) == size && bottomEdge.getEdgeSize(bounds) == size
                && leftEdge.getEdgeSize(bounds) == size;
    }
}
