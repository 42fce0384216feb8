package unnamed;

import android.content.Context;
import android.os.SystemClock;

import belvera.android.library.BelveRa;

/**
 * Reports each crash (stored while the crash reporter is started) and notes crashes that come
 * within the cool-down after the previous one as already handled.
 */
public class TrackerBase extends CrashReportBuilder implements Tracker {
    public static final long COOL_DOWN_MILLIS = 3000L;
    public static long lastCrashMillis = -1L;

    public TrackerBase(Context context) {
        super(context);
    }

    @Override
    public boolean isReportingEnabled() {
        BelveRa instance = BelveRa.getInstance((Context) contextRef.get());
        // Reporting is on only when the instance exists and its state field is 2.
        return instance != null && instance.a.c == 2;
    }

    @Override
    public final CrashRecord track(Thread thread, Throwable throwable) {
        long now = SystemClock.elapsedRealtime();
        boolean handled;
        // Class lock because lastCrashMillis is static, so crashes on all threads and trackers
        // share one cool-down.
        synchronized (TrackerBase.class) {
            // -1 means no earlier crash. Example: crashes at 1000 and 3500 ms are 2500 ms apart,
            // under 3000, so the second is handled.
            handled = lastCrashMillis >= 0 && now - lastCrashMillis < COOL_DOWN_MILLIS;
            lastCrashMillis = now;
        }
        // Reported even when handled; the flag only marks it.
        StoredCrashReport stored = reportCrash(thread, throwable);
        return new CrashRecord(handled, stored.report.stackTrace);
    }
}
