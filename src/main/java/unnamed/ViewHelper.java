package unnamed;

import android.view.View;

/** Refreshes a view after a child changed: asks for its window insets to be applied again. */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void refresh(View view) {
        // Only asks for a new insets pass; the insets are applied later.
        InsetsDispatcher.requestApplyInsets(view);
    }
}
