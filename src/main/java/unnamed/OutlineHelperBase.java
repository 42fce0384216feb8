package unnamed;

import android.graphics.RectF;

import com.google.android.material.navigation.NavigationView;

/** Clips a view to its shape: the shape, the bounds it fills, and whether clipping is allowed or forced. */
public abstract class OutlineHelperBase {
    public ShapeAppearanceModel shapeAppearance;
    /**
     * Starts as an empty rect, never null, so subclasses can fill it in place.
     */
    public RectF bounds = new RectF();
    /**
     * Clipping is allowed until a caller turns it off.
     */
    public boolean allowClipping = true;
    public boolean forceClip;

    public abstract void updateClipBounds(NavigationView navigationView);

    /** True when the view must be clipped by drawing rather than by its outline. */
    public abstract boolean shouldClip();
}
