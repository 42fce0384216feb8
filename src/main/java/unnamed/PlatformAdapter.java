package unnamed;

import android.app.Activity;
import android.media.AudioManager;

/** The ads SDK's platform helpers for one API level; this base is for devices without display cutouts. */
public abstract class PlatformAdapter {
    public final int apiLevel;

    /**
     * Fixed for the adapter's life.
     */
    protected PlatformAdapter(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    /** Lets the activity draw into the display cutout; nothing to do without one. */
    public void applyCutoutMode(Activity activity) {
    }

    /** The audio stream ads play on. */
    public int getStreamType(AudioManager manager) {
        // Always the music stream here; the manager argument is not consulted.
        return AudioManager.STREAM_MUSIC;
    }
}
