package unnamed;

/** An ad view with its settings and the tracker its states are reported to. */
public final class AdViewHolder {
    public final AdSettings settings;
    public final VisibilityTracker tracker;
    public final AdViewController adView;

    /**
     * Holds the parts as given; none is checked for null here.
     */
    public AdViewHolder(AdSettings settings, VisibilityTracker tracker, AdViewController adView) {
        this.settings = settings;
        this.tracker = tracker;
        this.adView = adView;
    }
}
