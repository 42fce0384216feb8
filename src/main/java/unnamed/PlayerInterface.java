package unnamed;

/** A media timeline: its windows and periods, looked up by index or uid. */
public abstract class PlayerInterface {
    public abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs);

    public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);

    /**
     * getIndexOfPeriod and getUidOfPeriod map between a period's uid and its index.
     */
    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);
}
