package unnamed;

import android.util.Log;
import android.widget.Toast;

import androidx.preference.Preference;

/**
 * Kind 22: the in-app update check's failure listener (the failure is logged; the app carries
 * on). Kind 26: the hotspot proxy port preference's check, which accepts a port from 1024 to
 * 65535.
 */
public final class ErrorListener implements AsyncResult.FailureListener, Preference.OnPreferenceChangeListener {
    public final int kind;
    public final Object target;

    public ErrorListener(int kind) {
        // With this constructor target is null.
        this(kind, null);
    }

    public ErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Reports a failure that is not thrown (a setting that could not be stored, say). */
    public static void report(String message) {
        // Only logs a warning; nothing is thrown.
        Log.w("ErrorListener", message);
    }

    /** Fails on a broken invariant (a buffer too small for what is written, say). */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public void onFailure(Exception error) {
        // Logged at warning level; the failure does not stop the app.
        Log.w("AppUpdate", "Update check failed", error);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        try {
            // String.valueOf takes any value; null becomes "null", which fails to parse like any
            // other non-number.
            int port = Integer.parseInt(String.valueOf(newValue));
            // Bounds are inclusive: 1024 and 65535 pass, 1023 and 65536 are refused.
            if (port >= 1024 && port <= 65535) return true;
        } catch (NumberFormatException ignored) {
        }
        // A non-number and an out-of-range port both reach here. Returning false keeps the old
        // value.
        Toast.makeText(preference.getContext(), "Enter a port from 1024 to 65535", Toast.LENGTH_LONG).show();
        return false;
    }
}
