package unnamed;

import android.os.SystemClock;

/** Stamps a call with the elapsed realtime it was made at. */
public final class CallToken {
    public final long realtimeMs;

    /**
     * Expects SystemClock.elapsedRealtime(), which keeps counting through deep sleep and ignores
     * wall-clock changes.
     */
    public CallToken(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
