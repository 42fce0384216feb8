package unnamed;

import android.util.Log;

// Warnings of the media parsers
public final class ns3 {
    private ns3() {
    }

    public static void B(String tag, String message) {
        // Logs at warning level only; nothing is thrown.
        Log.w(tag, message);
    }
}
