package unnamed;

/** One period of a media source: prepared, given track selections, read and seeked. */
public interface MediaPeriod extends SequenceableLoader {
    /**
     * Times are in microseconds, as the Us suffixes mark.
     */
    void prepare(MediaPeriodCallback callback, long positionUs);

    void maybeThrowPrepareError();

    TrackGroupArray getTrackGroups();

    /**
     * The return value is the position actually used, in microseconds.
     */
    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

    void discardBuffer(long positionUs);

    long readDiscontinuity();

    long seekToUs(long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);
}
