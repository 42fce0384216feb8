/*
 * Switches the light appearance of a window's status and navigation bars by updating two things
 * together: the decor view's system UI visibility flags and the WindowInsetsController appearance
 * set through SystemBarsHelper. Setting a flag ORs its bit in, and clearing one ANDs with its
 * complement, so other visibility bits are left as they are.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class InsetsControllerApi30 extends BarsController {
    public final Window window;
    public final WindowInsetsController insetsController;

    public InsetsControllerApi30(Window window) {
        // Window.getInsetsController exists only from API level 30, and the controller is read
        // once here and reused.
        WindowInsetsController windowInsetsController = window.getInsetsController();
        this.insetsController = windowInsetsController;
        this.window = window;
    }

    @Override
    public final void setNavigationBarsLight(boolean light) {
        Window currentWindow;
        if (light) {
            currentWindow = this.window;
            if (currentWindow != null) {
                View decorView = currentWindow.getDecorView();
                // ORing in the light navigation bar bit leaves every other visibility bit set as
                // before.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            SystemBarsHelper.setLightNavigationBars(this.insetsController);
        } else {
            currentWindow = this.window;
            if (currentWindow != null) {
                View decorView = currentWindow.getDecorView();
                // Masking with the complement clears only the light navigation bar bit.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            SystemBarsHelper.clearLightNavigationBars(this.insetsController);
        }
    }

    @Override
    public final void setStatusBarsLight(boolean light) {
        Window currentWindow;
        if (light) {
            currentWindow = this.window;
            if (currentWindow != null) {
                View decorView = currentWindow.getDecorView();
                // Same pattern as the navigation bar, using the light status bar bit.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            SystemBarsHelper.setLightStatusBars(this.insetsController);
        } else {
            currentWindow = this.window;
            if (currentWindow != null) {
                View decorView = currentWindow.getDecorView();
                // Masking with the complement clears only the light status bar bit.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            SystemBarsHelper.clearLightStatusBars(this.insetsController);
        }
    }
}
