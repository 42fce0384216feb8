package unnamed;

import android.os.SystemClock;

/** The time since boot in ms: kind 0 reads it in nanoseconds, kind 1 (older devices) in ms. */
public final class ElapsedClock extends Clock {
    public ElapsedClock(int kind) {
        super(kind);
    }

    @Override
    public long now() {
        // Dividing by 1,000,000 keeps both kinds in ms: 2,500,000,000 ns gives 2500 ms.
        return kind == 0 ? SystemClock.elapsedRealtimeNanos() / 1_000_000L : SystemClock.elapsedRealtime();
    }
}
