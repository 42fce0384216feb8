package unnamed;

import android.util.Log;

/** Logs values the work data cannot hold. */
public final class LogHelper {
    private LogHelper() {
    }

    /** Logs that the value under key has a type (valueClass) work data cannot store; tag and note are log prefixes. */
    public static void logUnsupportedType(String tag, String key, String note, Class valueClass) {
        // An empty tag falls back to "WorkData". tag, key's note and valueClass must be non-null.
        Log.w(tag.isEmpty() ? "WorkData" : tag, note + "Unsupported type for key " + key + ": " + valueClass.getName());
    }
}
