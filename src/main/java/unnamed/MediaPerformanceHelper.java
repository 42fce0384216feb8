/*
 * Static wrappers over platform media APIs: they build video performance points and turn off
 * offloaded playback on an `AudioTrack` builder.
 */
package unnamed;

import android.media.AudioTrack;
import android.media.MediaCodecInfo;

public abstract class MediaPerformanceHelper {

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint defaultPerformancePoint() {
        // 1280×720 at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void doNothing() {
        return;
    }

    public static void disableOffload(AudioTrack.Builder builder) {
        // Only changes the builder, so it must be called before the track is built.
        builder.setOffloadedPlayback(false);
    }
}
