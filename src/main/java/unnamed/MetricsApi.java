package unnamed;

import android.media.metrics.PlaybackMetrics;

/** Makes the platform's playback-metrics builders (API 31+). */
public final class MetricsApi {
    public static PlaybackMetrics.Builder newInstance() {
        // android.media.metrics needs API 31; callers must check the SDK level first.
        return new PlaybackMetrics.Builder();
    }
}
