/*
 * Answers layout measurements along one axis of a ListLayoutManager, so layout code can work in
 * start and end terms without knowing the orientation. Orientation 0 maps start and end to left
 * and right and uses the width. Any other value maps them to top and bottom and uses the height.
 * The InOther methods answer for the crossing axis. Each call reads the manager's current size,
 * padding and child decorations, so nothing is cached.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** LayoutAxisHelper of a layout manager's horizontal (orientation 0) or vertical (1) axis. */
public final class OrientedAxisHelper extends LayoutAxisHelper {
    public final int orientation;

    public OrientedAxisHelper(ListLayoutManager layoutManager, int orientation) {
        super(layoutManager);
        this.orientation = orientation;
    }

    private ListLayoutManager manager() {
        return (ListLayoutManager) layoutManager;
    }

    private boolean horizontal() {
        return orientation == 0;
    }

    private static RecyclerView.LayoutParams params(View view) {
        return (RecyclerView.LayoutParams) view.getLayoutParams();
    }

    @Override
    public int getDecoratedEnd(View view) {
        RecyclerView.LayoutParams p = params(view);
        // The end edge includes the trailing margin: a child decorated from 10 to 110 with
        // rightMargin 8 ends at 118.
        return horizontal() ? manager().getDecoratedRight(view) + p.rightMargin
                : manager().getDecoratedBottom(view) + p.bottomMargin;
    }

    @Override
    public int getDecoratedStart(View view) {
        RecyclerView.LayoutParams p = params(view);
        // The start subtracts the leading margin, so decorated left 10 with leftMargin 8 gives 2.
        // The result may be negative.
        return horizontal() ? manager().getDecoratedLeft(view) - p.leftMargin
                : manager().getDecoratedTop(view) - p.topMargin;
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        RecyclerView.LayoutParams p = params(view);
        // Size along the axis counts decorations and both margins: a decorated width of 100 with
        // margins 4 and 6 gives 110.
        return horizontal() ? manager().getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin
                : manager().getDecoratedMeasuredHeight(view) + p.topMargin + p.bottomMargin;
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        RecyclerView.LayoutParams p = params(view);
        return horizontal() ? manager().getDecoratedMeasuredHeight(view) + p.topMargin + p.bottomMargin
                : manager().getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin;
    }

    @Override
    public int getEndAfterPadding() {
        // The coordinate where content must stop: width 500 with paddingRight 20 gives 480.
        return horizontal() ? manager().getWidth() - manager().getPaddingRight()
                : manager().getHeight() - manager().getPaddingBottom();
    }

    @Override
    public int getEndPadding() {
        return horizontal() ? manager().getPaddingRight() : manager().getPaddingBottom();
    }

    @Override
    public int getMarginEnd(View view) {
        Rect insets = new Rect();
        manager().calculateItemDecorationsForChild(view, insets);
        // Unlike getDecoratedEnd, this is only the trailing gap, the decoration inset plus the
        // margin. It is computed afresh into a new Rect on each call.
        return horizontal() ? insets.right + params(view).rightMargin : insets.bottom + params(view).bottomMargin;
    }

    @Override
    public int getMarginStart(View view) {
        Rect insets = new Rect();
        manager().calculateItemDecorationsForChild(view, insets);
        return horizontal() ? insets.left + params(view).leftMargin : insets.top + params(view).topMargin;
    }

    @Override
    public int getModeInOther() {
        return horizontal() ? manager().getHeightMode() : manager().getWidthMode();
    }

    @Override
    public int getStartAfterPadding() {
        // Start after padding equals the start padding alone, because the axis begins at
        // coordinate 0.
        return getStartPadding();
    }

    @Override
    public int getStartPadding() {
        return horizontal() ? manager().getPaddingLeft() : manager().getPaddingTop();
    }

    @Override
    public int getTotalSpace() {
        // Usable length between the paddings: height 800 with padding 16 at the top and 24 at the
        // bottom gives 760.
        return horizontal() ? manager().getWidth() - manager().getPaddingLeft() - manager().getPaddingRight()
                : manager().getHeight() - manager().getPaddingTop() - manager().getPaddingBottom();
    }

    @Override
    public int getTotalSpaceInOther() {
        return horizontal() ? manager().getHeight() - manager().getPaddingTop() - manager().getPaddingBottom()
                : manager().getWidth() - manager().getPaddingLeft() - manager().getPaddingRight();
    }

    @Override
    public void offsetChildren(int offset) {
        if (horizontal()) {
            // Shifts every child along the axis by offset pixels; a positive offset moves them
            // right or down.
            manager().offsetChildrenHorizontal(offset);
        } else {
            manager().offsetChildrenVertical(offset);
        }
    }
}
