package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;

/**
 * Told by a SessionTracker when a playback session becomes active: it reports the previous
 * session's metrics to the platform session (when there is one) and starts collecting anew.
 */
public final class PlaybackMetricsListener {
    public final PlaybackSession playbackSession;
    public String sessionId;
    public PlaybackMetrics.Builder metricsBuilder;
    /**
     * EMPTY rather than null until a session timeline arrives.
     */
    public MediaTimeline timeline = MediaTimeline.EMPTY;
    public MediaPeriodKey periodKey;

    public PlaybackMetricsListener(PlaybackSession playbackSession) {
        this.playbackSession = playbackSession;
    }

    /** Reports the current session's metrics, if any were collected, and ends it. */
    public void finishSession() {
        // Nothing is reported when no metrics were collected or there is no platform session.
        if (metricsBuilder != null && playbackSession != null) {
            playbackSession.reportPlaybackMetrics(metricsBuilder.build());
        }
        // Cleared even when nothing was reported, so the next session starts afresh.
        metricsBuilder = null;
        sessionId = null;
    }

    /** Keeps the timeline and media period the active session plays. */
    public void onSessionTimeline(MediaTimeline timeline, MediaPeriodKey periodKey) {
        this.timeline = timeline;
        this.periodKey = periodKey;
    }
}
