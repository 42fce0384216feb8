package unnamed;

import android.media.metrics.PlaybackMetrics;

/** Prepares a playback session's metrics builder: names the player, then hands it to the session. */
public final class MetricsCompat {
    public static PlaybackMetrics.Builder createBuilder(PlaybackMetrics.Builder builder) {
        // setPlayerName returns the same builder, so the argument itself is returned.
        return builder.setPlayerName("ExoPlayerLib");
    }

    public static PlaybackMetrics.Builder wrapBuilder(PlaybackMetrics.Builder builder) {
        // Returns the builder unchanged.
        return builder;
    }
}
