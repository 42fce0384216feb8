package unnamed;

import android.os.SystemClock;

/** When an event happened (elapsed realtime) and the provider it is stamped for. */
public final class DispatchEvent {
    public final long realtimeMs;
    public final LifecycleProvider provider;

    public DispatchEvent(long realtimeMs, LifecycleProvider provider) {
        this.realtimeMs = realtimeMs;
        this.provider = provider;
    }

    public static DispatchEvent now(LifecycleProvider provider) {
        // Elapsed realtime keeps counting through deep sleep and ignores wall-clock changes, so
        // stamps stay ordered.
        return new DispatchEvent(SystemClock.elapsedRealtime(), provider);
    }
}
