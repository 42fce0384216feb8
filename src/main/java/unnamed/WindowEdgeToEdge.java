/*
 * Sets the look of the system bars for edge-to-edge windows. After WindowSupport prepares the
 * window, it picks an insets controller by SDK level: 35 and up, 30 and up, 26 and up, or window
 * flags below that. setupWindow does nothing here.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowEdgeToEdge extends EdgeToEdgeImpl {
    public WindowEdgeToEdge(int keyEvent) {
        super(keyEvent);
    }

    @Override
    public final void setupWindow(Window window) {
    }

    @Override
    public final void applyEdgeToEdge(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        int defaultMode = SystemBarStyle.DEFAULT_MODE;
        WindowSupport.prepare(window);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsController controller = sdkInt >= 35 ? new InsetsControllerApi35(window) : sdkInt >= 30 ? new InsetsControllerApi30(window) : sdkInt >= 26 ? new InsetsControllerApi26(window) : new WindowFlagsController(window);
        // Light bars are requested exactly when the matching dark flag is false; for example,
        // statusBarDark true gives setLightStatusBars(false).
        controller.setLightStatusBars(!statusBarDark);
        controller.setLightNavigationBars(!navigationBarDark);
    }
}
