package unnamed;

import android.util.Log;

import java.util.Locale;

/** Logs Play Core callback messages under the "PlayCore" tag, prefixed with its own tag. */
public class CallbackLogger {
    public final String tag;

    public CallbackLogger(String tag) {
        this.tag = tag;
    }

    public final void info(String format, Object... args) {
        // Checks the shared PlayCore tag so nothing is formatted while INFO logging is off.
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }

    /** The message as logged: the tag, then the formatted text. */
    public static String format(String tag, String format, Object... args) {
        // Locale.US keeps number formatting the same everywhere; tag "X", format "%d" and 5 give
        // "X : 5".
        return tag + " : " + String.format(Locale.US, format, args);
    }
}
