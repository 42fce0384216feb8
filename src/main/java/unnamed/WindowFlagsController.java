/*
 * Implements the light-status-bar hook for one Window by setting or clearing a decor view flag,
 * keeping the other system UI bits.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Toggles the light status bar appearance of a {@link Window}.
 *
 */
public class WindowFlagsController extends SystemBarsController {
    public final Window window;

    public WindowFlagsController(Window window) {
        this.window = window;
    }

    @Override
    public final void setLightStatusBar(boolean isSplitActionBarShown) {
        Window window = this.window;
        // Turning it on clears FLAG_TRANSLUCENT_STATUS, adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and
        // ORs in SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (8192); turning it off only masks that bit out
        // and leaves the window flags unchanged.
        if (isSplitActionBarShown) {
            window.clearFlags(67108864);
            window.addFlags(-2147483648);
            View wrapperView = window.getDecorView();
            int systemUiVisibility = wrapperView.getSystemUiVisibility();
            wrapperView.setSystemUiVisibility(systemUiVisibility | 8192);
        } else {
            View wrapperView = window.getDecorView();
            int systemUiVisibility = wrapperView.getSystemUiVisibility();
            wrapperView.setSystemUiVisibility(systemUiVisibility & ~8192);
        }
    }

}
