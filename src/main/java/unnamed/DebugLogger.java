package unnamed;

import android.util.Log;

/**
 * A logger for one component, chosen by kind (10 billing, 2 hotspot tethering, 21 app check);
 * it writes debug lines under that component's tag.
 */
public final class DebugLogger {
    public final int kind;
    public final String tag;

    public DebugLogger(int kind) {
        this.kind = kind;
        // Tags by kind: 10 gives "BillingClient", 2 gives "Tethering", 21 gives "AppCheck". Every
        // other kind logs under "DebugLogger".
        this.tag = kind == 10 ? "BillingClient" : kind == 2 ? "Tethering" : kind == 21 ? "AppCheck" : "DebugLogger";
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
