package unnamed;

import java.util.List;

/** The ads settings, with their defaults, read through FlagRegistry or AdsSettings (read()). */
public final class FlagKeys {
    /** Report (rather than fall back from) a JavaScript engine that cannot be created. */
    public static final FlagKey ENGINE_REPORT = new FlagKey("gads:js_engine:report_creation_error", Boolean.FALSE);
    /** Fall back quietly, only warning, when the JavaScript engine cannot be created. */
    public static final FlagKey ENGINE_FALLBACK = new FlagKey("gads:js_engine:fallback_on_creation_error", Boolean.FALSE);
    /** Milliseconds the JavaScript engine may take to load. */
    public static final FlagKey TIMEOUT = new FlagKey("gads:js_engine:load_timeout_ms", 10000);
    /** Let a metrics reporter add the click signal to tagged URLs. */
    public static final FlagKey restoreFlag = new FlagKey("gads:tagging_library:metrics_signal", Boolean.FALSE);
    /** Report attribution errors always, rather than sampled. */
    public static final FlagKey ATTRIBUTION_ENABLED = new FlagKey("gads:attribution:report_all_errors", Boolean.FALSE);
    /** Log SDK events (SharedUtils.logEvent). */
    public static final FlagKey LOG_EVENTS_FLAG = new FlagKey("gads:log_events:enabled", Boolean.FALSE);
    /** Log how long initialization took. */
    public static final FlagKey LOG_INIT_LATENCY = new FlagKey("gads:init:log_latency", Boolean.FALSE);
    /** Send the follow-up event after initialization. */
    public static final FlagKey RUN_FOLLOW_UP = new FlagKey("gads:init:run_follow_up", Boolean.FALSE);
    // The configuration values ConstantSupplier hands out; int values are stored as Long.
    public static final FlagKey firstIntFlag = new FlagKey("firstIntFlag", 0L);
    public static final FlagKey secondIntFlag = new FlagKey("secondIntFlag", 0L);
    public static final FlagKey thirdIntFlag = new FlagKey("thirdIntFlag", 0L);
    public static final FlagKey fourthIntFlag = new FlagKey("fourthIntFlag", 0L);
    public static final FlagKey fifthIntFlag = new FlagKey("fifthIntFlag", 0L);
    public static final FlagKey defaultLongFlag = new FlagKey("defaultLongFlag", 0L);
    public static final FlagKey firstLongFlag = new FlagKey("firstLongFlag", 0L);
    public static final FlagKey secondLongFlag = new FlagKey("secondLongFlag", 0L);
    public static final FlagKey thirdLongFlag = new FlagKey("thirdLongFlag", 0L);
    public static final FlagKey fourthLongFlag = new FlagKey("fourthLongFlag", 0L);
    public static final FlagKey fifthLongFlag = new FlagKey("fifthLongFlag", 0L);
    public static final FlagKey sixthLongFlag = new FlagKey("sixthLongFlag", 0L);
    public static final FlagKey seventhLongFlag = new FlagKey("seventhLongFlag", 0L);
    public static final FlagKey firstStringFlag = new FlagKey("firstStringFlag", "");
    public static final FlagKey secondStringFlag = new FlagKey("secondStringFlag", "");
    public static final FlagKey thirdStringFlag = new FlagKey("thirdStringFlag", "");
    /** Every key above. */
    public static final List<FlagKey> ALL = List.of(ENGINE_REPORT, ENGINE_FALLBACK, TIMEOUT, restoreFlag, ATTRIBUTION_ENABLED,
            LOG_EVENTS_FLAG, LOG_INIT_LATENCY, RUN_FOLLOW_UP, firstIntFlag, secondIntFlag, thirdIntFlag, fourthIntFlag,
            fifthIntFlag, defaultLongFlag, firstLongFlag, secondLongFlag, thirdLongFlag, fourthLongFlag,
            fifthLongFlag, sixthLongFlag, seventhLongFlag, firstStringFlag, secondStringFlag, thirdStringFlag);

    private FlagKeys() {
    }
}
