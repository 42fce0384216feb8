package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Ads helpers: the main-thread handler. */
public final class AdUtil {
    /**
     * Work posted here runs on the main thread, where views are updated.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdUtil() {
    }
}
