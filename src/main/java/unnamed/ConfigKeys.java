/*
 * Holds the ads flags as static constants, each a name with a default, plus the application
 * context they are read for. On a ConfigFlag2, getValue returns the default, while read looks the
 * flag up in the AdsSettings flag store. viewabilityEnabled is a ConfigFlag, whose getValue
 * prefers a set payload. initialize stores the context in a volatile field so readers on other
 * threads see it.
 */
package unnamed;

import android.content.Context;

/** The ads SDK's configuration flags, with their defaults (no ads engine runs here). */
public final class ConfigKeys {
    public static final ConfigFlag2 ADAPTER_KEY_FLAG = new ConfigFlag2("gads:adapter_key:enabled", false);
    public static final ConfigFlag2 BACKGROUND_SIGNALS_ENABLED = new ConfigFlag2("gads:background_signals:enabled", false);
    public static final ConfigFlag2 CLEARCUT_LOGGING = new ConfigFlag2("gads:clearcut_logging:enabled", false);
    public static final ConfigFlag2 CUTOUT_MODE_ENABLED = new ConfigFlag2("gads:cutout_mode:enabled", false);
    /**
     * Defaults differ in boxed type: this one is a Long, while cacheTimeoutFlag, requesterTypeFlag
     * and the max-attempts flag (3) hold Integers, so a caller casting a value must use the
     * matching type.
     */
    public static final ConfigFlag2 EXPIRY_MILLIS = new ConfigFlag2("gads:throttle:expiry_ms", 0L);
    public static final ConfigFlag2 LOAD_RESULT_ENABLED = new ConfigFlag2("gads:load_result:enabled", false);
    public static final ConfigFlag2 MBS_LOGGING = new ConfigFlag2("gads:mbs_logging:enabled", false);
    public static final ConfigFlag2 RESPONSE_COLLECTOR_ENABLED = new ConfigFlag2("gads:response_collector:enabled", false);
    public static final ConfigFlag2 RESPONSE_PARSER_ENABLED = new ConfigFlag2("gads:response_parser:enabled", false);
    public static final ConfigFlag2 UPDATE_LAST_FLAG = new ConfigFlag2("gads:adapter_response:update_last", false);
    public static final ConfigFlag2 WEBVIEW_WARMUP_ENABLED = new ConfigFlag2("gads:webview_warmup:enabled", false);
    public static final ConfigFlag2 WEBVIEW_WARMUP_MAX_ATTEMPTS = new ConfigFlag2("gads:webview_warmup:max_attempts", 3);
    public static final ConfigFlag2 adapterCheckEnabled = new ConfigFlag2("gads:adapter_check:enabled", false);
    public static final ConfigFlag2 cacheTimeoutFlag = new ConfigFlag2("gads:cache:timeout_ms", 0);
    public static final ConfigFlag2 readContentResolver = new ConfigFlag2("gads:content_resolver:enabled", false);
    public static final ConfigFlag2 requesterTypeFlag = new ConfigFlag2("gads:requester_type", 0);
    public static final ConfigFlag2 useReceiverFlags = new ConfigFlag2("gads:receiver_flags:enabled", false);
    /**
     * A ConfigFlag rather than a ConfigFlag2, so a payload set on it overrides the false default
     * returned by getValue.
     */
    public static final ConfigFlag viewabilityEnabled = ConfigFlag.booleanFlag("gads:viewability:enabled", false);

    public static volatile Context context;

    /**
     * No instances are made; every member is static.
     */
    private ConfigKeys() {
    }

    /** Keeps the application context the flags are read for. */
    public static void initialize(Context c) {
        // Falls back to the given context when it has no application context; a later call
        // replaces the stored one.
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }
}
