/*
 * Named long-valued config flags, one per signal timeout, each defaulting to 1000 ms and otherwise
 * built entirely by ConfigFlag2.
 */
package unnamed;

/** The ads SDK's timeout flags, in ms (their defaults, as nothing is fetched). */
public final class LongFlags extends ConfigFlag2 {
    public static final LongFlags DEVICE_STATUS_TIMEOUT = new LongFlags("gads:device_status:timeout_ms", 1000L);
    public static final LongFlags CONTEXT_TIMEOUT = new LongFlags("gads:context_signal:timeout_ms", 1000L);
    public static final LongFlags NATIVE_AD_TIMEOUT = new LongFlags("gads:native_signal:timeout_ms", 1000L);
    public static final LongFlags VIEW_TIMEOUT = new LongFlags("gads:view_signal:timeout_ms", 1000L);
    public static final LongFlags SECONDARY_VIEW_TIMEOUT = new LongFlags("gads:view_signal_2:timeout_ms", 1000L);
    public static final LongFlags SESSION_TIMEOUT = new LongFlags("gads:session_signal:timeout_ms", 1000L);
    public static final LongFlags SIGNAL_TIMEOUT = new LongFlags("gads:signal:timeout_ms", 1000L);

    /**
     * The name and default go straight to ConfigFlag2; nothing is added here.
     */
    public LongFlags(String name, long defaultValue) {
        super(name, defaultValue);
    }
}
