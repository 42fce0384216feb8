package unnamed;

import android.view.WindowInsets;

/** Window insets on API 28, where a display cutout may be present. */
public class WindowInsetsBase extends WindowInsetsImpl21 {
    public WindowInsetsBase(WindowInsetsCompat host, WindowInsets windowInsets) {
        super(host, windowInsets);
    }

    public android.view.DisplayCutout getDisplayCutout() {
        // Needs API 28, and returns null when the window has no cutout.
        return windowInsets.getDisplayCutout();
    }
}
