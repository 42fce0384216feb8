/*
 * Gives a view an outline shaped as the helper's bounds, rounded to whole pixels, with the
 * helper's clipRadius as the corner radius.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Outline of a navigation view: its clip bounds rounded by the helper's clip radius. */
public final class ClipOutlineProvider extends ViewOutlineProvider {
    public final NavViewOutlineHelper helper;
    public final int kind;

    public ClipOutlineProvider(NavViewOutlineHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // With no shape appearance or with empty bounds, the outline is left as the platform
        // passed it in.
        if (helper.shapeAppearance == null || helper.bounds.isEmpty()) {
            return;
        }
        Rect rect = new Rect();
        // Rounds each float edge to the nearest integer; for example, a left edge of 3.6 becomes
        // 4.
        helper.bounds.round(rect);
        outline.setRoundRect(rect, helper.clipRadius);
    }
}
