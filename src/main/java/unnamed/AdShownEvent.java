package unnamed;

/** An ad having been shown: which ad unit, and when. */
public final class AdShownEvent {
    public final String adUnitId;
    /**
     * The time in milliseconds, as supplied by the caller.
     */
    public final long timeMillis;

    public AdShownEvent(String adUnitId, long timeMillis) {
        this.adUnitId = adUnitId;
        this.timeMillis = timeMillis;
    }
}
