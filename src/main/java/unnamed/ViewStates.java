package unnamed;

import android.view.View;

/** Applies a visibility state (View.VISIBLE, INVISIBLE or GONE) to a view. */
public final class ViewStates {
    private ViewStates() {
    }

    public static void apply(View view, int state) {
        // A null view is ignored, so callers need not check it first.
        if (view != null) {
            view.setVisibility(state);
        }
    }
}
