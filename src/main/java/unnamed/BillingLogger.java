package unnamed;

import android.util.Log;

/** Logs for the billing code. */
public final class BillingLogger {
    private BillingLogger() {
    }

    /**
     * Writes at warning level to the platform log under the caller's tag.
     */
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
