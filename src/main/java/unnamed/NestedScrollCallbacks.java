/*
 * Callbacks a parent view gets during nested scrolling: start and accept, pre-scroll that reports
 * consumption through the array, scroll with consumed and leftover distances, and stop.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallbacks {

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    boolean onStartNestedScroll(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
}
