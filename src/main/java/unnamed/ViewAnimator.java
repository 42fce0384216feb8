package unnamed;

import android.view.View;

/** Prepares a view for the animation a DispatchRunnable (kind 8) starts right after. */
public final class ViewAnimator {
    private ViewAnimator() {}

    /** The view is shown and becomes the owner of the action that animates it. */
    public static void apply(View view, ViewAction action) {
        // owner is set first, then the view is shown.
        action.owner = view;
        view.setVisibility(View.VISIBLE);
    }
}
