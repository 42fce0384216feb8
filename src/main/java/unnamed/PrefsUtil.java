package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preference helpers (the app's settings file name, saving a flag) and the small string-building
 * helpers several classes share.
 */
public final class PrefsUtil {
    private PrefsUtil() {
    }

    /** The settings file the preference screens write (the default preferences). */
    public static String getPrefsName(Context context) {
        return PrefNames.getDefaultName(context);
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        // apply writes asynchronously, but the value changes in memory at once.
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void setBoolean(SharedPreferences prefs, String key, boolean value) {
        // Identical to putBoolean.
        putBoolean(prefs, key, value);
    }

    /**
     * Appends to the given builder, which keeps the parts, and returns all of its content, not
     * only these parts.
     */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) builder.append(part);
        return builder.toString();
    }

    public static String appendTail(StringBuilder builder, String label, Object value, String end) {
        // Returns the builder's whole content, including anything appended earlier.
        return builder.append(label).append(value).append(end).toString();
    }

    /** The prefix followed by the number: concat(3, "Unsupported priority value: "). */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /**
     * Same result as concat.
     */
    public static String format(int value, String prefix) {
        return prefix + value;
    }

    /**
     * Whether an algorithm of this FIPS compatibility level may be used. The app never runs in
     * FIPS-only mode, so every level may.
     */
    public static boolean isAtLeast(int level) {
        return true;
    }
}
