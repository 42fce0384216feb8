package unnamed;

/**
 * A playback session of a SessionTracker: its id and window, the window sequence number (-1 while
 * unknown), the ad period it is for (null for content), and whether it was created and started.
 */
public final class TrackedSession {
    public final SessionTracker tracker;
    public final String id;
    public final int windowIndex;
    public long windowSequenceNumber;
    public final MediaPeriodKey adPeriodKey;
    public boolean created;
    public boolean active;

    public TrackedSession(SessionTracker tracker, String id, int windowIndex, MediaPeriodKey key) {
        this.tracker = tracker;
        this.id = id;
        this.windowIndex = windowIndex;
        // -1 marks the sequence number as unknown when no period key was given.
        this.windowSequenceNumber = key == null ? -1 : key.windowSequenceNumber;
        // Kept only for ad periods, so null means content or no key.
        this.adPeriodKey = key != null && key.isAd() ? key : null;
    }
}
