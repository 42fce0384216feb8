package unnamed;

/**
 * One state report of the VPN service: the core event's name, the app's string for it (0 when the
 * app has none), flags, priority level, info text, and the elapsedRealtime deadline after which a
 * late screen no longer replays it (0 never expires).
 */
public final class ServiceStatus {
    public static final int FLAG_ERROR = 1;
    /** The screens reset their connect controls from this status. */
    public static final int FLAG_RESET_UI = 8;

    public final String name;
    public final int statusRes;
    public final int flags;
    public final int level;
    public final String message;
    /**
     * Compared against elapsedRealtime, not wall-clock time.
     */
    public final long timestamp;

    public ServiceStatus(String name, int statusRes, int flags, int level, String message, long timestamp) {
        this.name = name;
        this.statusRes = statusRes;
        // A bitmask of the FLAG_ constants; an error that also resets the screens carries 1 | 8 =
        // 9.
        this.flags = flags;
        this.level = level;
        this.message = message;
        this.timestamp = timestamp;
    }
}
