package unnamed;

/** Playback state of a video: 0 idle, 1 playing. */
public final class PlaybackState {
    /**
     * 0 idle, 1 playing; defaults to 0, idle, until set.
     */
    public int state;
}
