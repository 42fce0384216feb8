package unnamed;

import android.content.SharedPreferences;

/** Data the ad web views hand over: persistent data, and extras valid until their expiry. */
public class SignalStore {
    public final SharedPreferences preferences;
    public String persistentData;
    public String extras;
    public long extrasExpiry;

    public SignalStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Keeps the extras and their expiry in the preferences. */
    public synchronized void save() {
        // Only extras and their expiry are written, asynchronously by apply; persistentData stays
        // in memory.
        preferences.edit().putString("extras", extras).putLong("extras_expiry", extrasExpiry).apply();
    }
}
