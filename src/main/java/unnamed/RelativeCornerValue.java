package unnamed;

import android.graphics.RectF;

/** Corner size as a fraction of the shape's smaller side. */
public final class RelativeCornerValue implements CornerValue {
    public final float percent;

    public RelativeCornerValue(float percent) {
        this.percent = percent;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // percent is a fraction, not 0 to 100; e.g. 0.5 on a 100 by 40 rect gives 20.
        return percent * Math.min(bounds.width(), bounds.height());
    }
}
