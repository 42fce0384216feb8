package unnamed;

/** What a result listener reports with: a preset error (or null), its tag and tracking ID. */
public final class ResultConfig {
    public final ErrorDetails error;
    public final String tag;
    public final String trackingId;

    /**
     * error is null when there is no preset error; tag and trackingId are kept as given.
     */
    public ResultConfig(ErrorDetails error, String tag, String trackingId) {
        this.error = error;
        this.tag = tag;
        this.trackingId = trackingId;
    }
}
