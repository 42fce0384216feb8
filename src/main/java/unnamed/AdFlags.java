package unnamed;

/** Flags of the background ad-config requests; off unless remote config turns them on. */
public final class AdFlags {
    /**
     * Both flags default to off: false here and a count of zero.
     */
    public static final ConfigFlag2 requestEnabled = new ConfigFlag2("gads:ad_config_request:enabled", false);
    public static final ConfigFlag2 maxRequestCount = new ConfigFlag2("gads:ad_config_request:max_count", 0);
}
