package unnamed;

/** Named settings with their defaults: measurement entries and the ads flags read elsewhere. */
public final class Flags {
    /** A measurement setting: its name and default. */
    public static final class Entry {
        public final String name;
        public final Object defaultValue;

        public Entry(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        /** The override when given, else the default. */
        public Object get(Object override) {
            // A null override falls back to the default, so null can never be set as a value.
            return override != null ? override : defaultValue;
        }
    }

    /** Whether trigger registration errors are sorted into retry, back off or drop. */
    public static final Entry triggerErrorHandling = new Entry("measurement.rb.attribution.trigger_error_handling", Boolean.TRUE);
    /** Longest trigger registration retry delay, in seconds. */
    public static final Entry maxRetryDelay = new Entry("measurement.rb.attribution.max_retry_delay_seconds", 8);

    /** Delay in milliseconds before the next JavaScript engine load step. */
    public static final Flag LOAD_DELAY = new Flag("gads:js_engine:load_delay_ms", 0);
    /** Whether a native ad image's extras are read. */
    public static final Flag imageFlag = new Flag("gads:native_ad_image:read_extras", Boolean.FALSE);

    /**
     * Holds only constants, so it is never instantiated.
     */
    private Flags() {
    }
}
