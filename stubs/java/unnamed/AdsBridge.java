// Stand-in for the ads SDK's ad load start: the callback hears "no fill" at once.
package unnamed;

import android.content.Context;

/** Starts an ad load. This app loads no ads: the callback is told at once that there is no fill. */
public final class AdsBridge {
    /** The ads SDK's "no fill" error code. */
    public static final int NO_FILL = 3;

    private AdsBridge() {
    }

    public static void load(Context context, AdLoadCallback callback, CookieCallback cookieCallback) {
        try {
            // Fails at once; the ads SDK would request an ad.
            callback.onFailedWithMessage(NO_FILL, "No ad to show.");
            callback.onFailedWithCode(NO_FILL);
        } catch (Exception e) {
            AdLogger.logError("Could not report the failed ad load.", e);
        }
    }
}
