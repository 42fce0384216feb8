package unnamed;

import android.util.Log;

// Logging of the ads runtime
public final class cd3 {
    private cd3() {
    }

    public static void z(String message) {
        // Warning level under tag "Ads"; nothing is thrown.
        Log.w("Ads", message);
    }
}
