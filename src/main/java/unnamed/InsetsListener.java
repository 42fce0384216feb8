package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

/** Gives an ad activity's decor view its insets, and remembers whether the window has a display cutout. */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;
    public boolean hasCutout;

    public InsetsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Updated on every dispatch, so it follows rotation and window changes; false until insets
        // first arrive.
        hasCutout = insets.getDisplayCutout() != null;
        // Hands the insets to the view's own handling, so they are not consumed here.
        return view.onApplyWindowInsets(insets);
    }
}
