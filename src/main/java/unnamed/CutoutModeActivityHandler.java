/*
 * Platform adapter that, when the cutout-mode flag is on, lets an activity's window lay out into
 * short-edge display cutouts and attaches an insets listener. Stream-type lookup is passed
 * straight to PlatformCompat.
 */
package unnamed;

import android.app.Activity;
import android.media.AudioManager;
import android.view.Window;
import android.view.WindowManager;

public class CutoutModeActivityHandler extends PlatformAdapter {

    public CutoutModeActivityHandler(int v) {
        super(v);
    }

    @Override
    public final void applyCutoutMode(Activity activity) {
        ConfigFlag2 cutoutModeFlag = ConfigKeys.CUTOUT_MODE_ENABLED;
        if ((Boolean) AdsSettings.INSTANCE.flagStore.get(cutoutModeFlag)) {
            // The window is left alone when the preferences hold a cutout override or the activity
            // is in multi-window mode.
            if (AppGlobals.INSTANCE.core.getPreferences().getCutoutOverride() == null
                && !activity.isInMultiWindowMode()) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                int cutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                // The attributes are written back only when the mode actually differs, which
                // avoids a window attribute update that changes nothing.
                if (cutoutMode != params.layoutInDisplayCutoutMode) {
                    PlatformCompat.setCutoutMode(params, cutoutMode);
                    window.setAttributes(params);
                }
                // The insets listener is attached whenever the first two checks pass, even if the
                // window was already in short-edge mode.
                activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsListener(activity));
            }
        }
    }

    @Override
    public final int getStreamType(AudioManager manager) {
        return PlatformCompat.getStreamType(manager);
    }
}
