/*
 * Each setter turns one light-bar bit on or off in the decor view's system UI visibility and keeps
 * every other bit as it was read.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/** System bar appearance on API 26 to 29, through the decor view's light-bar visibility flags. */
public final class InsetsControllerApi26 extends BarsController {
    public final Window window;

    public InsetsControllerApi26(Window window) {
        this.window = window;
    }

    private void setFlag(int flag, boolean on) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // OR adds the bit and AND with its complement removes it, so clearing bit 0x10 from flags
        // 0x12 leaves 0x02.
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    @Override
    public void setStatusBarsLight(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    @Override
    public void setNavigationBarsLight(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
