package unnamed;

import android.util.Log;

/** Warnings logged under one tag, and the invalid-argument failure. */
public final class Diagnostics {
    public static final String TAG = "Diagnostics";

    private Diagnostics() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    /**
     * Always throws, never returns normally.
     */
    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
