package unnamed;

/** Told when an ad's impression or a click is recorded. */
public interface AdClickObserver {
    void onImpressionRecorded();

    void onClickRecorded();
}
