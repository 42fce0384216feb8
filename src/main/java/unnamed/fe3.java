package unnamed;

import android.content.SharedPreferences;

// Copies the consent values the app keeps in preferences b into the ads storage as they change
public final class fe3 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SharedPreferences b;
    private final sl5 storage;

    public fe3(SharedPreferences preferences, sl5 storage) {
        this.b = preferences;
        this.storage = storage;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Android passes a null key when preferences are cleared; nothing is copied then.
        if (key != null) {
            // A removed key reads null from getAll, so storage gets null for it.
            storage.a(key, preferences.getAll().get(key));
        }
    }
}
