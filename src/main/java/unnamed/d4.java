package unnamed;

import android.util.Log;

// Reports errors of the script runtime and the code layout
public final class d4 {
    private d4() {
    }

    // Reports a bad argument; the caller goes on with its fallback
    public static void h(String message) {
        // Only logs; execution continues in the caller.
        Log.w("d4", message);
    }

    // A call in the wrong state
    public static void n(String message) {
        throw new IllegalStateException(message);
    }
}
