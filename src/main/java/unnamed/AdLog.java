/*
 * Static wrappers that log a message with its throwable under the "Ads" tag, at warning and error
 * level.
 */
package unnamed;

import android.util.Log;

/** Log of the ads code. */
public final class AdLog {
    private AdLog() {
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
