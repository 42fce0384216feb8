package unnamed;

/**
 * A stream of media samples. readData returns -5 when a format was read into the slot, -4 when a
 * sample (or end of stream, flag 4) was read into the buffer, -3 when nothing was read.
 */
public interface SampleStream {
    /**
     * The results are negative codes, and callers compare them exactly against -5, -4 and -3.
     */
    int readData(FormatSlot formatSlot, SampleBuffer buffer, int readFlags);

    boolean isReady();

    void checkError();

    int skip(long positionUs);
}
