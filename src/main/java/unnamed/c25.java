package unnamed;

import android.content.SharedPreferences;

// Measurement storage: the runtime p it belongs to and the preferences V1() it keeps values in
public class c25 {
    public final we5 p;
    private final SharedPreferences preferences;

    public c25(we5 runtime, SharedPreferences preferences) {
        this.p = runtime;
        this.preferences = preferences;
    }

    /**
     * Returns the instance given at construction; every caller shares it.
     */
    public SharedPreferences V1() {
        return preferences;
    }
}
