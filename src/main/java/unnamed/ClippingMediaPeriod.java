/*
 * Wraps another media period and clamps every position it reports to the range from 0 to endUs,
 * where an endUs of Long.MIN_VALUE means no end. Most calls pass straight through, while prepare
 * and the callbacks put this wrapper in place of the wrapped period. selectTracks unwraps
 * ClippedSampleStream objects into child streams, lets the wrapped period choose, then rewraps
 * them and may record a pending discontinuity in pendingSeekUs. readDiscontinuity reports that
 * value once, and lastReadUs suppresses a repeat of the same position. The value
 * -9223372036854775807L, which is Long.MIN_VALUE + 1, marks an unset position.
 */
package unnamed;

public final class ClippingMediaPeriod implements MediaPeriod, MediaPeriodCallback {
    public MediaPeriodCallback callback;
    public long endUs;
    public final WrappedMediaPeriod mediaPeriod;
    public long pendingSeekUs;
    public ClippedSampleStream[] sampleStreams;

    public ClippingMediaPeriod(WrappedMediaPeriod mediaPeriod, long endUs) {
        this.mediaPeriod = mediaPeriod;
        this.sampleStreams = new ClippedSampleStream[0];
        this.pendingSeekUs = 0L;
        // lastReadUs starts unset, but pendingSeekUs starts at 0, so a discontinuity at 0 is
        // pending until it is read or replaced.
        this.lastReadUs = -9223372036854775807L;
        this.endUs = endUs;
    }

    @Override
    public void discardBuffer(long positionUs) {
        this.mediaPeriod.discardBuffer(positionUs);
    }

    @Override
    public void prepare(MediaPeriodCallback callback, long positionUs) {
        this.callback = callback;
        this.mediaPeriod.prepare(this, positionUs);
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        // A request for position 0 returns 0 without asking the wrapped period.
        if (positionUs != 0L) {
            long toleranceBeforeUs = seekParameters.toleranceBeforeUs;
            String tag = MediaUtil.LABEL;
            // The tolerance before cannot exceed the position, so a seek never lands below 0;
            // position 1,000,000 with a tolerance of 5,000,000 gives 1,000,000.
            long clippedBeforeUs = Math.max(0L, Math.min(toleranceBeforeUs, positionUs));
            long toleranceAfterUs = seekParameters.toleranceAfterUs;
            // The tolerance after is capped at the distance left to endUs; with endUs 10,000,000,
            // position 9,000,000 and a tolerance of 2,000,000, it becomes 1,000,000, and a
            // position past the end gives 0.
            long clippedAfterUs = Math.max(0L, Math.min(toleranceAfterUs, this.endUs == Long.MIN_VALUE ? Long.MAX_VALUE : this.endUs - positionUs));
            // The original parameters are reused when neither tolerance was clipped.
            SeekParameters clippedParameters = (clippedBeforeUs != toleranceBeforeUs || clippedAfterUs != toleranceAfterUs)
                    ? new SeekParameters(clippedBeforeUs, clippedAfterUs)
                    : seekParameters;
            return this.mediaPeriod.getAdjustedSeekPositionUs(positionUs, clippedParameters);
        }
        return 0L;
    }

    @Override
    public long seekToUs(long positionUs) {
        // A seek cancels any pending discontinuity and clears each stream's end-of-stream flag, so
        // streams can read again after seeking back inside the clip.
        this.pendingSeekUs = -9223372036854775807L;
        for (ClippedSampleStream sampleStream : this.sampleStreams) {
            if (sampleStream != null) {
                sampleStream.pendingEndOfStream = false;
            }
        }
        long seekUs = this.mediaPeriod.seekToUs(positionUs);
        // The wrapped result is clamped to the range 0 to endUs.
        seekUs = Math.max(seekUs, 0L);
        if (this.endUs != Long.MIN_VALUE) {
            seekUs = Math.min(seekUs, this.endUs);
        }
        return seekUs;
    }

    @Override
    public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        long discontinuityUs = -9223372036854775807L;
        // The incoming array holds wrappers from the previous call or nulls, and the child stream
        // of each non-null wrapper is handed to the wrapped period.
        this.sampleStreams = new ClippedSampleStream[streams.length];
        SampleStream[] childStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            this.sampleStreams[i] = ((ClippedSampleStream) streams[i]);
            ClippedSampleStream sampleStream = this.sampleStreams[i];
            SampleStream childStream = null;
            if (sampleStream != null) {
                childStream = this.sampleStreams[i].stream;
            }
            childStreams[i] = childStream;
        }
        // The wrapped period may replace or clear entries in childStreams, which the loop below
        // compares against.
        long enablePositionUs = this.mediaPeriod.selectTracks(selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs);
        long clippedPositionUs = Math.max(enablePositionUs, 0L);
        if (this.endUs != Long.MIN_VALUE) {
            clippedPositionUs = Math.min(clippedPositionUs, this.endUs);
        }
        // This checks the pendingSeekUs value left from before this call. When a discontinuity was
        // pending, the clamped position is reported if the enable position fell before the
        // requested one, or if it is nonzero and at least one selected format is not sync-only.
        if (hasPendingDiscontinuity()) {
            if (enablePositionUs < positionUs) {
                discontinuityUs = clippedPositionUs;
            } else if (enablePositionUs != 0L) {
                for (TrackSelection selection : selections) {
                    if (selection != null) {
                        Format format = selection.getSelectedFormat();
                        if (!MimeTypeUtil.isSyncOnly(format.mimeType, format.codecs)) {
                            discontinuityUs = clippedPositionUs;
                            break;
                        }
                    }
                }
            }
        }
        // Any case not chosen above sets pendingSeekUs to the unset marker.
        this.pendingSeekUs = discontinuityUs;
        // A wrapper is kept while it wraps the same child, a new one is made for a new child and
        // the slot is cleared where no child remains; the caller's array is updated in place.
        for (int i = 0; i < streams.length; i++) {
            if (childStreams[i] == null) {
                this.sampleStreams[i] = null;
            } else if ((this.sampleStreams[i] == null) || (this.sampleStreams[i].stream != childStreams[i])) {
                this.sampleStreams[i] = new ClippedSampleStream(this, childStreams[i]);
            }
            streams[i] = this.sampleStreams[i];
        }
        return clippedPositionUs;
    }

    @Override
    public void onContinueLoadingRequested(SequenceableLoader source) {
        // Forwarded with this wrapper as the source, so the listener never sees the wrapped
        // period.
        this.callback.onContinueLoadingRequested(this);
    }

    @Override
    public long readDiscontinuity() {
        // The pending value is returned once and cleared, and the recursive call then asks the
        // wrapped period, whose value wins if it has one. With pending 0 and nothing from the
        // wrapped period, the result is 0.
        if (hasPendingDiscontinuity()) {
            long discontinuityUs = this.pendingSeekUs;
            this.pendingSeekUs = -9223372036854775807L;
            lastReadUs = discontinuityUs;
            long nextDiscontinuityUs = readDiscontinuity();
            if (nextDiscontinuityUs != -9223372036854775807L) {
                discontinuityUs = nextDiscontinuityUs;
            }
            return discontinuityUs;
        }
        long readUs = this.mediaPeriod.readDiscontinuity();
        if (readUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        // The value is clamped to the range 0 to endUs before it is compared with the last report.
        readUs = Math.max(readUs, 0L);
        if (this.endUs != Long.MIN_VALUE) {
            readUs = Math.min(readUs, this.endUs);
        }
        // If the clamped value equals the last report, nothing is reported; two reads past endUs
        // both clamp to endUs, so only the first is reported.
        if (readUs != lastReadUs) {
            lastReadUs = readUs;
            return readUs;
        }
        return -9223372036854775807L;
    }

    public long lastReadUs;

    @Override
    public boolean continueLoading(LoadingInfo loadingInfo) {
        return this.mediaPeriod.continueLoading(loadingInfo);
    }

    @Override
    public long getBufferedPositionUs() {
        long bufferedUs = this.mediaPeriod.getBufferedPositionUs();
        // A buffered position at or past endUs is reported as Long.MIN_VALUE, the same as when the
        // wrapped period itself returns Long.MIN_VALUE.
        return (bufferedUs != Long.MIN_VALUE) && ((this.endUs == Long.MIN_VALUE) || (bufferedUs < this.endUs)) ? bufferedUs : Long.MIN_VALUE;
    }

    @Override
    public long getNextLoadPositionUs() {
        long nextLoadUs = this.mediaPeriod.getNextLoadPositionUs();
        // The next load position is clamped the same way as the buffered position above.
        return (nextLoadUs != Long.MIN_VALUE) && ((this.endUs == Long.MIN_VALUE) || (nextLoadUs < this.endUs)) ? nextLoadUs : Long.MIN_VALUE;
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        this.mediaPeriod.reevaluateBuffer(positionUs);
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return this.mediaPeriod.getTrackGroups();
    }

    @Override
    public void onPrepared(MediaPeriod preparedPeriod) {
        this.callback.onPrepared(this);
    }

    public boolean hasPendingDiscontinuity() {
        return this.pendingSeekUs != -9223372036854775807L;
    }

    @Override
    public void maybeThrowPrepareError() {
        this.mediaPeriod.maybeThrowPrepareError();
    }

    @Override
    public boolean isLoading() {
        return this.mediaPeriod.isLoading();
    }
}
