package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The crash reporter's small private settings file: the server time sample (addresses,
 * timestamp, offset) and the time of the last refresh. commit true writes at once, false later.
 */
public final class PreferenceStore {
    public final String throttleKey = "time_refresh_after";
    public final String ipKey = "time_server_ip";
    public final String timestampKey = "time_server_timestamp";
    public final String offsetKey = "time_server_offset";
    public final SharedPreferences preferences;
    private static PreferenceStore instance;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("belvera_time", Context.MODE_PRIVATE);
    }

    /** The store of the application's context, made on first use. */
    public static synchronized PreferenceStore getInstance(Context context) {
        // Keeps the application context, so the singleton never holds an activity; contexts passed
        // after the first call are ignored.
        if (instance == null) instance = new PreferenceStore(context.getApplicationContext());
        return instance;
    }

    /**
     * Takes the default first and the key second, the reverse of SharedPreferences.getLong.
     */
    public long getLong(long defaultValue, String key) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(long value, String key, boolean commit) {
        SharedPreferences.Editor editor = preferences.edit().putLong(key, value);
        // commit writes synchronously and returns whether it succeeded; apply writes in the
        // background.
        if (commit) editor.commit();
        else editor.apply();
    }

    /**
     * Same commit rule, but the key comes first here, unlike putLong.
     */
    public void putString(String key, String value, boolean commit) {
        SharedPreferences.Editor editor = preferences.edit().putString(key, value);
        if (commit) editor.commit();
        else editor.apply();
    }
}
