package unnamed;

/** Media time helpers: microsecond conversion and the unset-time label. */
public final class MediaUtil {
    public static final String LABEL = "C.TIME_UNSET";

    private MediaUtil() {
    }

    /** Milliseconds to microseconds. */
    public static long convertTime(long millis) {
        // For example, 5 ms gives 5000 µs; above Long.MAX_VALUE / 1000 the product overflows
        // silently.
        return millis * 1000L;
    }
}
