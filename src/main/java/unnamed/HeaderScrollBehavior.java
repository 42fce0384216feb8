package unnamed;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;

import com.google.android.material.appbar.AppBarLayout;

/** Scrolls an AppBarLayout header: flings run on scroller, and the header lifts while content is scrolled. */
public class HeaderScrollBehavior extends AppBarLayout.Behavior {
    public OverScroller scroller;

    /** Moves the header to offset (0 fully shown, down to minus its scroll range). */
    public void setHeaderOffset(CoordinatorLayout parent, View header, int offset) {
        // A header that is not an AppBarLayout can scroll away by its full height.
        int range = header instanceof AppBarLayout ? ((AppBarLayout) header).getTotalScrollRange() : header.getHeight();
        // Clamped to [-range, 0]: with range 200, offset -300 gives -200 and offset 50 gives 0.
        setTopAndBottomOffset(Math.max(-range, Math.min(0, offset)));
    }

    /** Ends a fling: stops the scroller where it is. */
    public void onFlingFinished(CoordinatorLayout parent, AppBarLayout header) {
        // scroller is null until one is set, so there is then no fling to stop.
        if (scroller != null) {
            scroller.forceFinished(true);
        }
    }

    /** The first child of parent that scrolls its own content, or null. */
    public static View findFirstScrollingChild(CoordinatorLayout parent) {
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            // Only nested-scrolling children, list views and scroll views count; other scrolling
            // views are passed over.
            if (child instanceof NestedScrollingChild || child instanceof android.widget.AbsListView || child instanceof android.widget.ScrollView) {
                return child;
            }
        }
        return null;
    }

    /** Whether the header should lift: its scrolling content is scrolled away from the top. */
    public static boolean shouldLift(View scrollingChild) {
        // canScrollVertically(-1) is true when content can still move up, so it is off its top;
        // getScrollY covers views that report only that.
        return scrollingChild != null && (scrollingChild.canScrollVertically(-1) || scrollingChild.getScrollY() > 0);
    }
}
