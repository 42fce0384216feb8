package unnamed;

import android.content.SharedPreferences;

// Consent storage in preferences b
public final class co2 {
    /**
     * Kept as given; no copy is made.
     */
    public final SharedPreferences b;

    public co2(SharedPreferences preferences) {
        this.b = preferences;
    }
}
