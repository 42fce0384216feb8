package unnamed;

/** Told the load events of a media period. */
public interface PeriodEventListener {
    /**
     * windowIndex is the period's window, and periodKey identifies the period within it.
     */
    void notifyPrimary(int windowIndex, PeriodKey periodKey, EventInfo info, EventData data);

    void notifySecondary(int windowIndex, PeriodKey periodKey, EventInfo info, EventData data);
}
