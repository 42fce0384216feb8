package unnamed;

import android.util.Log;

/**
 * The log shared by the library pieces: static helpers that write under one tag, get() for a
 * logger that takes its own tags, tag helpers, and the JSON write mode of a descriptor.
 */
public final class Logger {
    public static final String TAG = "Ads";
    /**
     * The one instance that get() always returns.
     */
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public static String createTag(String name) {
        // Same as tagWithPrefix.
        return tagWithPrefix(name);
    }

    /** Log tags are at most 23 characters. */
    public static String tagWithPrefix(String name) {
        // The "WM-" prefix counts toward the limit: a 25-character name keeps only its first 20
        // characters.
        String tag = "WM-" + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    /** LIST and MAP kinds are written as such; every other kind as an object. */
    public static WriteMode resolveMode(EncodingContext context, SerialDescriptor descriptor) {
        // The kind is compared by its string form. A null kind becomes "null" and falls through to
        // OBJ.
        String kind = String.valueOf(descriptor.getKind());
        if (kind.equals("LIST")) return WriteMode.LIST;
        if (kind.equals("MAP")) return WriteMode.MAP;
        return WriteMode.OBJ;
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    /**
     * Logs at info level, the same as info().
     */
    public static void log(String message) {
        Log.i(TAG, message);
    }

    /**
     * Logs only the throwable, at warn level.
     */
    public static void log(Throwable error) {
        Log.w(TAG, error);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void remoteCallError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void report(Throwable error) {
        Log.e(TAG, "Unexpected error", error);
    }

    public static void fail() {
        // Always throws; this never returns.
        throw new IllegalStateException();
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void info(String tag, String message, Throwable error) {
        Log.i(tag, message, error);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    public void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
