package unnamed;

/** Tracks whether an ad is viewable. */
public interface ViewabilityTracker {
    /**
     * true means the ad now counts as viewable.
     */
    void setViewable(boolean viewable);
}
