package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;

import java.util.List;

/** Calls of APIs newer than the app's minimum, kept apart so older releases never load them. */
public final class ApiHelper {
    /** This app's recorded process exits, newest first (API 30+). */
    public static List<ApplicationExitInfo> getExitReasons(ActivityManager activityManager) {
        // A null package means this app; pid 0 and maxNum 0 ask for every recorded exit.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
