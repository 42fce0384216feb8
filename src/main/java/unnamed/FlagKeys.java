package unnamed;

import java.util.List;

/** The ads settings, with their defaults, read through FlagRegistry or AdsSettings (read()). */
public final class FlagKeys {
    /** Report (rather than fall back from) a JavaScript engine that cannot be created. */
    public static final FlagKey ENGINE_REPORT = new FlagKey("ENGINE_REPORT", Boolean.FALSE);
    /** Fall back quietly, only warning, when the JavaScript engine cannot be created. */
    public static final FlagKey ENGINE_FALLBACK = new FlagKey("ENGINE_FALLBACK", Boolean.FALSE);
    /** Milliseconds the JavaScript engine may take to load. */
    public static final FlagKey TIMEOUT = new FlagKey("TIMEOUT", 10000);
    /** Let a metrics reporter add the click signal to tagged URLs. */
    public static final FlagKey restoreFlag = new FlagKey("restoreFlag", Boolean.FALSE);
    /** Report attribution errors always, rather than sampled. */
    public static final FlagKey ATTRIBUTION_ENABLED = new FlagKey("ATTRIBUTION_ENABLED", Boolean.FALSE);
    /** Log SDK events (SharedUtils.logEvent). */
    public static final FlagKey LOG_EVENTS_FLAG = new FlagKey("LOG_EVENTS_FLAG", Boolean.FALSE);
    /** Log how long initialization took. */
    public static final FlagKey LOG_INIT_LATENCY = new FlagKey("LOG_INIT_LATENCY", Boolean.FALSE);
    /** Send the follow-up event after initialization. */
    public static final FlagKey RUN_FOLLOW_UP = new FlagKey("RUN_FOLLOW_UP", Boolean.FALSE);
    // The configuration values ConstantSupplier hands out; int values are stored as Long.
    public static final FlagKey firstIntFlag = new FlagKey("firstIntFlag", 0L);
    /**
     * Defaults here are 0L rather than 0, so every read of these keys yields a Long.
     */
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
    /**
     * The default is the empty string rather than null, so test for emptiness when checking for an
     * unset value.
     */
    public static final FlagKey firstStringFlag = new FlagKey("firstStringFlag", "");
    public static final FlagKey secondStringFlag = new FlagKey("secondStringFlag", "");
    public static final FlagKey thirdStringFlag = new FlagKey("thirdStringFlag", "");
    /** Every key above. */
    public static final List<FlagKey> ALL = List.of(ENGINE_REPORT, ENGINE_FALLBACK, TIMEOUT, restoreFlag, ATTRIBUTION_ENABLED,
            LOG_EVENTS_FLAG, LOG_INIT_LATENCY, RUN_FOLLOW_UP, firstIntFlag, secondIntFlag, thirdIntFlag, fourthIntFlag,
            fifthIntFlag, defaultLongFlag, firstLongFlag, secondLongFlag, thirdLongFlag, fourthLongFlag,
            fifthLongFlag, sixthLongFlag, seventhLongFlag, firstStringFlag, secondStringFlag, thirdStringFlag);

    /**
     * Not instantiable; every key is a static constant. A new key must also be added to ALL, which
     * List.of keeps immutable and free of nulls.
     */
    private FlagKeys() {
    }
}
