/*
 * Controls outline clipping for a NavigationView. The constructor installs a ClipOutlineProvider
 * that references this helper. updateClipBounds reads the inherited shapeAppearance, bounds,
 * allowClipping and forceClip. From these it derives clipRadius and clipEnabled, and may widen
 * bounds so the shape becomes a rounded rectangle. It then turns view outline clipping on or off
 * and invalidates the view.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

public final class NavViewOutlineHelper extends OutlineHelperBase {
    /**
     * True when the shape is already a round rect, or was made one by extending bounds.
     */
    public boolean clipEnabled;
    public float clipRadius;

    public NavViewOutlineHelper(NavigationView navigationView) {
        this.clipEnabled = false;
        this.clipRadius = 0.0f;
        setupOutline(navigationView);
    }

    private void setupOutline(View view) {
        view.setOutlineProvider(new ClipOutlineProvider(this, 0));
    }

    @Override
    public final void updateClipBounds(NavigationView navigationView) {
        float edgeSize;
        boolean z;
        // The radius defaults to the right edge's size, or zero when shape or bounds are missing.
        if (this.shapeAppearance == null || this.bounds == null) {
            edgeSize = 0.0f;
        } else {
            edgeSize = this.shapeAppearance.rightEdge.getEdgeSize(this.bounds);
        }
        this.clipRadius = edgeSize;
        if (bounds.isEmpty() || this.shapeAppearance == null) {
            z = false;
        } else {
            z = this.shapeAppearance.isRoundRect(this.bounds);
        }
        if (!z) {
            // The second attempt runs only when clipping is allowed and the shape is not already a
            // round rect.
            if (bounds.isEmpty() || this.shapeAppearance == null || !allowClipping || this.shapeAppearance.isRoundRect(this.bounds)) {
                z = false;
            } else {
                ShapeAppearanceModel shapeAppearanceModel = this.shapeAppearance;
                // Only all-rounded shapes with one flat side can be clipped by extending the bounds
                if ((shapeAppearanceModel.topLeftCorner instanceof RoundedCornerTreatment) && (shapeAppearanceModel.topRightCorner instanceof RoundedCornerTreatment) && (shapeAppearanceModel.bottomRightCorner instanceof RoundedCornerTreatment) && (shapeAppearanceModel.bottomLeftCorner instanceof RoundedCornerTreatment)) {
                    float edgeSize2 = shapeAppearanceModel.topEdge.getEdgeSize(this.bounds);
                    float edgeSize3 = shapeAppearanceModel.rightEdge.getEdgeSize(this.bounds);
                    float edgeSize4 = shapeAppearanceModel.leftEdge.getEdgeSize(this.bounds);
                    float edgeSize5 = shapeAppearanceModel.bottomEdge.getEdgeSize(this.bounds);
                    // Example: top and left edges 0, right and bottom 16. The first branch moves
                    // bounds.left out by 16 and sets the radius to 16. The other branches handle
                    // the remaining pairs of zero edges and extend top, right or bottom instead.
                    if (edgeSize2 == 0.0f && edgeSize4 == 0.0f && edgeSize3 == edgeSize5) {
                        RectF rectF2 = this.bounds;
                        // bounds is changed in place, so later calls and the outline provider see
                        // the extended rectangle.
                        rectF2.set(rectF2.left - edgeSize3, rectF2.top, rectF2.right, rectF2.bottom);
                        this.clipRadius = edgeSize3;
                        z = true;
                    } else if (edgeSize2 == 0.0f && edgeSize3 == 0.0f && edgeSize4 == edgeSize5) {
                        RectF rectF3 = this.bounds;
                        rectF3.set(rectF3.left, rectF3.top - edgeSize4, rectF3.right, rectF3.bottom);
                        this.clipRadius = edgeSize4;
                        z = true;
                    } else if (edgeSize3 == 0.0f && edgeSize5 == 0.0f && edgeSize2 == edgeSize4) {
                        RectF rectF4 = this.bounds;
                        rectF4.set(rectF4.left, rectF4.top, rectF4.right + edgeSize2, rectF4.bottom);
                        this.clipRadius = edgeSize2;
                        z = true;
                    } else if (edgeSize4 == 0.0f && edgeSize5 == 0.0f && edgeSize2 == edgeSize3) {
                        RectF rectF5 = this.bounds;
                        rectF5.set(rectF5.left, rectF5.top, rectF5.right, rectF5.bottom + edgeSize2);
                        this.clipRadius = edgeSize2;
                        z = true;
                    } else {
                        z = false;
                    }
                }
            }
        }
        this.clipEnabled = z;
        // Outline clipping is on only when shouldClip is false, that is, when a round-rect outline
        // was found and clipping is not forced.
        navigationView.setClipToOutline(!shouldClip());
        // When the outline is not used, the whole view is redrawn; otherwise only the outline is
        // refreshed.
        if (shouldClip()) {
            navigationView.invalidate();
        } else {
            navigationView.invalidateOutline();
        }
    }

    @Override
    public final boolean shouldClip() {
        // Returns true when no round-rect outline applies or forceClip is set.
        if (!clipEnabled || forceClip) {
            return true;
        }
        return false;
    }
}
