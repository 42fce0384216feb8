package unnamed;

/** Evaluates location requests against snapshots on its clock. */
public final class LocationTracker {
    public final Clock clock;

    public LocationTracker(Clock clock) {
        // The clock is final and kept for the tracker's whole life.
        this.clock = clock;
    }
}
