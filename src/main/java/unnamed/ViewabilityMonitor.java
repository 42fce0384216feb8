package unnamed;

/** Monitors whether an ad view is viewable. */
public interface ViewabilityMonitor {
    /**
     * true means the ad view now counts as viewable.
     */
    void setViewable(boolean viewable);
}
