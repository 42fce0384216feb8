package unnamed;

import android.graphics.RectF;

/** Size of a shape's corner within given bounds. */
public interface CornerSize {
    float getCornerSize(RectF bounds);

    /** The same size, as the shape's edge code names it. */
    default float getEdgeSize(RectF bounds) {
        return getCornerSize(bounds);
    }
}
