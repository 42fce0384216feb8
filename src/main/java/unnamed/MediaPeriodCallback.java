package unnamed;

/** Told when a media period is prepared and when it wants to continue loading. */
public interface MediaPeriodCallback {
    void onPrepared(MediaPeriod period);

    /**
     * Takes any SequenceableLoader, so not only periods may ask to load.
     */
    void onContinueLoadingRequested(SequenceableLoader source);
}
