package unnamed;

import android.os.SystemClock;

/** The timer of a ping: when it was started. */
public final class TimerCounter {
    /**
     * elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes, so ping times
     * stay correct.
     */
    public final long startedAt = SystemClock.elapsedRealtime();
}
