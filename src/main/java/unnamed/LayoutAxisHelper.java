/*
 * Abstract per-axis measurement helper: subclasses answer start, end, size, margin and padding
 * queries along one axis, while the "InOther" methods answer for the perpendicular axis. The
 * factory maps orientation 0 or 1 to an OrientedAxisHelper, and two constructors set up different
 * owners and scratch objects.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class LayoutAxisHelper {
    /**
     * Starts at Integer.MIN_VALUE when built for a ListLayoutManager and at 0 when built for a
     * LayoutOwner.
     */
    public int lastTotalSpace;

    /**
     * Typed Object because the two constructors store different types here and in layoutManager
     * (Rect or BoundsHolder, ListLayoutManager or LayoutOwner), so readers must cast to the type
     * their constructor used.
     */
    public final Object tempRect;

    public final Object layoutManager;

    public LayoutAxisHelper(ListLayoutManager layoutManager) {
        this.lastTotalSpace = Integer.MIN_VALUE;
        this.tempRect = new Rect();
        this.layoutManager = layoutManager;
    }

    /**
     * Orientation 0 and 1 each give an OrientedAxisHelper for that axis; any other value goes to
     * Checks.fail and yields null if that call returns.
     */
    public static LayoutAxisHelper createForOrientation(ListLayoutManager layoutManager, int orientation) {
        if (orientation != 0) {
            if (orientation == 1) {
                return new OrientedAxisHelper(layoutManager, 1);
            }
            Checks.fail("invalid orientation");
            return null;
        }
        return new OrientedAxisHelper(layoutManager, 0);
    }

    public LayoutAxisHelper(LayoutOwner owner) {
        this.lastTotalSpace = 0;
        this.tempRect = new BoundsHolder();
        this.layoutManager = owner;
    }

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getMarginEnd(View view);

    public abstract int getMarginStart(View view);

    public abstract int getModeInOther();

    public abstract int getStartAfterPadding();

    public abstract int getStartPadding();

    public abstract int getTotalSpace();

    public abstract int getTotalSpaceInOther();

    public abstract void offsetChildren(int offset);
}
