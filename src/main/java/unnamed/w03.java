package unnamed;

import android.content.Context;

// Flags of the ads runtime. No flag source is served to this app, so every flag keeps the value
// it is given here
public final class w03 {
    // Config of the loader in a Russian locale, and otherwise with and without l23.g
    public static final t03 c = new t03("loader_config_ru", "");
    public static final t03 a = new t03("loader_config_primary", "");
    public static final t03 b = new t03("loader_config_default", "");
    // Whether the TC string (rather than the purpose consents) is the consent key pushed first
    public static final t03 d1 = new t03("consent_push_tc_string", Boolean.FALSE);
    // Whether the keys of Y0 are watched, and those keys (a JSON object)
    public static final t03 X0 = new t03("consent_keys_enabled", Boolean.FALSE);
    /**
     * "{}" is an empty JSON object, so no keys are listed by default.
     */
    public static final t03 Y0 = new t03("consent_keys", "{}");
    // Whether the ad unit map's regular expressions ignore case
    public static final t03 cc = new t03("ad_unit_map_regex_case_insensitive", Boolean.FALSE);

    private w03() {
    }

    // Loads the flags for the app; with no flag source there is nothing to load
    public static void a(Context context) {
    }
}
