package unnamed;

import android.util.Log;

// Reports a missing required value; the caller then raises the NullPointerException itself
public final class gq1 {
    private gq1() {
    }

    public static void d(String message) {
        // Only logs; it throws nothing.
        Log.e("gq1", message);
    }
}
