/*
 * Wraps another SampleStream so that reads stop at the clipping period's end time and return -3
 * while the period has a discontinuity pending. Once the end is reached, it keeps answering -4
 * with flag 4 set. Format reads (result -5) are rewritten to drop the end trim when an end clip is
 * set.
 */
package unnamed;

public final class ClippedSampleStream implements SampleStream {
    /**
     * Set when the end clip is hit and never reset here, so every later readData call repeats the
     * end-of-stream answer without reading the source.
     */
    public boolean pendingEndOfStream;
    public final ClippingMediaPeriod queue;
    public final SampleStream stream;

    public ClippedSampleStream(ClippingMediaPeriod period, SampleStream source) {
        this.queue = period;
        this.stream = source;
    }

    @Override // unnamed.SampleStream
    public final int readData(FormatSlot holder, SampleBuffer buffer, int readFlags) {
        ClippingMediaPeriod period = this.queue;
        if (period.hasPendingDiscontinuity()) {
            return -3;
        }
        if (this.pendingEndOfStream) {
            buffer.flags = 4;
            return -4;
        }
        // Read before the delegate read, so the -3 test below uses the buffered position as it
        // stood before this read.
        long bufferedPosition = period.getBufferedPositionUs();
        int result = this.stream.readData(holder, buffer, readFlags);
        if (result == -5) {
            TrackFormat format = (TrackFormat) holder.format;
            format.getClass();
            int endTrim = format.endTrim;
            int startTrim = format.startTrim;
            if (startTrim == 0) {
                if (endTrim == 0) {
                    return -5;
                }
                startTrim = 0;
            }
            // A clipped end makes the trailing trim meaningless
            int clippedEndTrim = period.endUs != Long.MIN_VALUE ? 0 : endTrim;
            TrackFormatBuilder builder = new TrackFormatBuilder(format);
            builder.startTrim = startTrim;
            builder.endTrim = clippedEndTrim;
            holder.format = new TrackFormat(builder.toFormatBuilder());
            return -5;
        }
        long endUs = period.endUs;
        // Example: with endUs at 5,000,000, a sample at timeUs 5,000,000 is cleared and turned
        // into end of stream, while one at 4,999,999 passes through unchanged.
        if (endUs == Long.MIN_VALUE || !((result == -4 && buffer.timeUs >= endUs) || (result == -3 && bufferedPosition == Long.MIN_VALUE && !buffer.waitingForKeys))) {
            return result;
        }
        buffer.clear();
        buffer.flags = 4;
        this.pendingEndOfStream = true;
        return -4;
    }

    @Override // unnamed.SampleStream
    public final boolean isReady() {
        return !this.queue.hasPendingDiscontinuity() && this.stream.isReady();
    }

    @Override // unnamed.SampleStream
    public final void checkError() {
        this.stream.checkError();
    }

    @Override // unnamed.SampleStream
    public final int skip(long positionUs) {
        return this.queue.hasPendingDiscontinuity() ? -3 : this.stream.skip(positionUs);
    }
}
