package unnamed;

import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/** Prepares a window to be drawn edge to edge: content behind transparent system bars. */
public final class WindowSupport {
    private WindowSupport() {
    }

    public static void prepare(Window window) {
        // false lets content draw behind the system bars, so views must apply the insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
