package unnamed;

/** Background work for an analytics client: kind 26 sends its follow-up event. */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;

    public BackgroundTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Any other kind does nothing. For kind 26, target must be an AnalyticsClient or the cast
        // throws.
        if (kind == 26) {
            ((AnalyticsClient) target).sendFollowUp();
        }
    }
}
