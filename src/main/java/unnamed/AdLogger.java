/*
 * Static methods over android.util.Log at debug, info, warning and error level; the private
 * constructor stops instances.
 */
package unnamed;

import android.util.Log;

/** Logs for the ads code, under the "Ads" tag. */
public final class AdLogger {
    private static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message, Throwable failure) {
        Log.e(TAG, message, failure);
    }

    /**
     * Identical to logError: both log at error level with the throwable's stack trace.
     */
    public static void logException(String message, Throwable failure) {
        Log.e(TAG, message, failure);
    }
}
