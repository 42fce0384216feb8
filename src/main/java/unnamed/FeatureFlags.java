/*
 * Named boolean ads switches. Each is a ConfigFlag2 identified by its key string and defaulting to
 * false, and is held as a constant so every caller shares one instance per key.
 */
package unnamed;

/** Feature switches of the ads SDK, off by default. */
public final class FeatureFlags {
    public static final ConfigFlag2 INSTANCE = new ConfigFlag2("gads:js_engine_reload:enabled", false);
    public static final ConfigFlag2 signalsFlag = new ConfigFlag2("gads:signals:enabled", false);
    public static final ConfigFlag2 statusSignal = new ConfigFlag2("gads:status_signal:enabled", false);
    public static final ConfigFlag2 TAB_ACTION_LOGGING_ENABLED = new ConfigFlag2("gads:tab_action_logging:enabled", false);
    public static final ConfigFlag2 DEFERRED_REFRESH_ENABLED = new ConfigFlag2("gads:deferred_refresh:enabled", false);

    /**
     * Not instantiable; the class only groups the constants.
     */
    private FeatureFlags() {
    }
}
