package unnamed;

import android.graphics.RectF;

/** Another corner size plus a fixed adjustment, never below zero. */
public final class AdjustedCornerValue implements CornerValue {
    public final float adjustment;
    public final CornerValue other;

    public AdjustedCornerValue(float adjustment, CornerValue other) {
        this.adjustment = adjustment;
        this.other = other;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // Clamped at zero: 4 with an adjustment of -6 gives 0, not -2.
        return Math.max(0f, other.getCornerSize(bounds) + adjustment);
    }
}
