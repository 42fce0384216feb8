package unnamed;

/** Gives the tracker current at the time of the call. */
public interface TrackerSource {
    /**
     * Each call gives the tracker current then, so two calls may return different trackers.
     */
    Tracker now();
}
