/*
 * Classifies the device from the system UI mode and the screen width.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

/** Facts about the device the app runs on. */
public final class DeviceInfo {
    public final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /** "tv", "tablet" or "phone". */
    public String getDeviceType() {
        UiModeManager uiMode = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // A missing UiModeManager does not fail, and the check falls through to the width test.
        if (uiMode != null && uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return "tv";
        }
        // smallestScreenWidthDp ignores rotation. For example, 600 dp or more gives tablet and 599
        // gives phone.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "tablet" : "phone";
    }
}
