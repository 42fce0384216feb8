package unnamed;

import android.view.View;

/** Geometry of a parent's children for bounds checks: the usable span and each child's edges. */
public interface ChildBoundsCallback {
    int getCount();

    int getRemainingCount();

    View getChildAt(int index);

    /**
     * Margins are asked per view, so pass a child obtained from getChildAt.
     */
    int getLeftMargin(View view);

    int getRightMargin(View view);
}
