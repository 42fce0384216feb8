package unnamed;

/** Talks to the overlay display service on behalf of packageName, once serviceHolder is connected. */
public final class OverlayClient {
    /** Logs overlay service failures. */
    public static final class Log {
        public void error(Throwable failure, String format, Object... args) {
            // A format that does not match args throws from String.format before anything is
            // logged.
            android.util.Log.e("OverlayClient", String.format(format, args), failure);
        }
    }

    public static final Log logger = new Log();

    public final String packageName;
    /**
     * Not final, so the holder can be replaced after construction.
     */
    public ServiceHolder serviceHolder;

    public OverlayClient(String packageName, ServiceHolder serviceHolder) {
        this.packageName = packageName;
        this.serviceHolder = serviceHolder;
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
