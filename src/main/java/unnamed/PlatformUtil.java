package unnamed;

import android.os.Build;

/** The device described for logs: device, model, manufacturer and release level. */
public final class PlatformUtil {
    /**
     * Computed once at class load; the last part is the numeric API level.
     */
    public static final String deviceInfo = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
