/*
 * Keeps no state besides the wrapped timeline, so its answers follow that timeline's current
 * content. Each of the four overrides passes its arguments through unchanged.
 */
package unnamed;

/** A timeline that answers every call from the timeline it wraps; subclasses change some answers. */
public abstract class ForwardingTimeline extends PlayerInterface {
    public final PlayerInterface timeline;

    public ForwardingTimeline(PlayerInterface timeline) {
        this.timeline = timeline;
    }

    @Override
    public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        return timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        return timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // Index and uid lookups both come from the wrapped timeline, so they stay consistent with
        // each other unless a subclass overrides only one of them.
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return timeline.getUidOfPeriod(periodIndex);
    }
}
