package unnamed;

import android.os.Build;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/** Facts and objects of the running platform release. */
public final class SystemInfo {
    public static int currentVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** The platform insets animation (API 30+). */
    public static WindowInsetsAnimation create(int types, Interpolator interpolator, long durationMillis) {
        // Callers must first check that currentVersion() is at least 30, because the class does
        // not exist below that; the duration is in milliseconds.
        return new WindowInsetsAnimation(types, interpolator, durationMillis);
    }
}
