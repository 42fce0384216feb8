package unnamed;

import android.util.Log;

/** Reports errors to the log: a message with its throwable, or an event given as key/value pairs. */
public class ErrorReporter {
    public static final String TAG = "ErrorReporter";

    public static void report(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public void reportWarning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    /** Logs an event given as a name followed by key/value pairs. */
    public void report(String... event) {
        // Parts are joined with spaces: ("load", "id", "7") logs "load id 7".
        Log.e(TAG, String.join(" ", event));
    }

    public void reportError(String... event) {
        // Same as report(String...), at error level.
        report(event);
    }
}
