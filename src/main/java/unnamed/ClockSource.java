/*
 * Chooses the clock once, during class initialization: ElapsedClock(0) if calling
 * elapsedRealtimeNanos() succeeds, otherwise ElapsedClock(1) after calling elapsedRealtime().
 */
package unnamed;

import android.os.SystemClock;

public abstract class ClockSource {

  public static final Clock CLOCK = resolveClock();

  private static Clock resolveClock() {
    ElapsedClock result;

    try {
      // Fall back to elapsedRealtime() if elapsedRealtimeNanos() cannot be called.
      SystemClock.elapsedRealtimeNanos();
      result = new ElapsedClock(0);
    } catch (Throwable e) {
      SystemClock.elapsedRealtime();
      result = new ElapsedClock(1);
    }
    return result;
  }
}
