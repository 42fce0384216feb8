package unnamed;

/** A loader whose loading can be continued step by step and whose positions can be asked. */
public interface SequenceableLoader {
    boolean continueLoading(LoadingInfo loadingInfo);

    /**
     * Positions are in microseconds, as the Us suffix says.
     */
    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    void reevaluateBuffer(long positionUs);

    boolean isLoading();
}
