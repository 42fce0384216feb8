package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Reads a view's root window insets, and applies insets to a view. */
public final class ViewInsetsHelper {
    private ViewInsetsHelper() {
    }

    /** The root window insets of an attached view, or null when it has none. */
    public static WindowInsetsCompat getRootWindowInsets(View view) {
        // Null while the view is not attached.
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new WindowInsetsCompat(insets);
    }

    /**
     * Lets the view apply the insets (View.onApplyWindowInsets) and returns what it leaves; insets
     * with no platform form pass through unchanged.
     */
    public static WindowInsetsCompat dispatchApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsets platform = insets.toWindowInsets();
        if (platform == null) {
            return insets;
        }
        // View.onApplyWindowInsets returns the insets left after the view took its share.
        WindowInsets result = view.onApplyWindowInsets(platform);
        // An unchanged result hands back the caller's own object instead of wrapping a new one.
        return result.equals(platform) ? insets : WindowInsetsCompat.toWindowInsetsCompat(result, view);
    }
}
