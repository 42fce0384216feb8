/*
 * Wraps a view in a new ViewPropertyAnimation, whose methods can then be chained.
 */
package unnamed;

import android.view.View;

/** Starts property animations of views. */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    public static ViewPropertyAnimation animate(View view) {
        return new ViewPropertyAnimation(view);
    }
}
