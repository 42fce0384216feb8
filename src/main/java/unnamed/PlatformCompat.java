package unnamed;

import android.media.AudioManager;
import android.view.WindowManager;

/** Platform calls of the ads SDK that depend on the API level. */
public final class PlatformCompat {
    private PlatformCompat() {
    }

    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        // Only sets the field; the mode takes effect once these params are applied to the window.
        params.layoutInDisplayCutoutMode = mode;
    }

    /** Ads play on the music stream. */
    public static int getStreamType(AudioManager manager) {
        return AudioManager.STREAM_MUSIC;
    }
}
