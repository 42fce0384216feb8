package unnamed;

/** A playback event: the timeline, window and media period it happened in. */
public final class PlaybackEvent {
    public final MediaTimeline timeline;
    /**
     * windowIndex indexes into timeline, and periodKey names the period inside that window.
     */
    public final int windowIndex;
    public final MediaPeriodKey periodKey;

    public PlaybackEvent(MediaTimeline timeline, int windowIndex, MediaPeriodKey periodKey) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.periodKey = periodKey;
    }
}
