/*
 * Keeps the type mask, interpolator and duration given at construction as fixed values for use
 * before API 30. The InsetsAnimationImpl getters return the type mask and duration unchanged.
 */
package unnamed;

import android.view.animation.Interpolator;

/** A window-insets animation before API 30, kept as its values. */
public final class InsetsAnimationImplBase extends InsetsAnimationImpl {
    public final int typeMask;
    public final Interpolator interpolator;
    /**
     * Milliseconds, as passed in.
     */
    public final long durationMillis;

    public InsetsAnimationImplBase(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    @Override
    public int getTypeMask() {
        return typeMask;
    }

    @Override
    public long getDurationMillis() {
        return durationMillis;
    }
}
