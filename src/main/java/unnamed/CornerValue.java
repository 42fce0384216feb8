package unnamed;

import android.graphics.RectF;

/** A corner size, which may depend on the shape's bounds. */
public interface CornerValue {
    /**
     * The result may change with bounds, so recompute it when the bounds change.
     */
    float getCornerSize(RectF bounds);
}
