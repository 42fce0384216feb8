/*
 * Forwarding timeline that hides a given real window uid and real period uid behind placeholders.
 * Window, period and period-uid lookups swap the real ids out. getIndexOfPeriod maps the
 * placeholder back to the real period id before asking the wrapped timeline.
 */
package unnamed;

public final class PlaceholderAwareTimeline extends ForwardingTimelineBase {

    public static final Object placeholder = new Object();

    public final Object realWindowId;
    public final Object realPeriodId;

    public PlaceholderAwareTimeline(final PlayerInterface timeline, Object realWindowId, Object realPeriodId) {
        super(timeline);
        this.realWindowId = realWindowId;
        this.realPeriodId = realPeriodId;
    }

    @Override
    public final TimelineWindow getWindow(
            int windowIndex, final TimelineWindow timelineWindow, long defaultPositionProjectionUs) {
        timeline.getWindow(windowIndex, timelineWindow, defaultPositionProjectionUs);
        // Objects.equals also matches two nulls, so a null realWindowId turns null window uids
        // into the single-window uid.
        if (java.util.Objects.equals(timelineWindow.uid, realWindowId)) {
            timelineWindow.uid = TimelineWindow.SINGLE_WINDOW_UID;
        }
        return timelineWindow;
    }

    @Override
    public final TimelinePeriod getPeriod(
            int periodIndex, final TimelinePeriod period, boolean setIds) {
        timeline.getPeriod(periodIndex, period, setIds);
        // The period uid is replaced only when the caller asked for ids through setIds.
        if (java.util.Objects.equals(period.uid, realPeriodId) && setIds) {
            period.uid = placeholder;
        }
        return period;
    }

    @Override
    public final int getIndexOfPeriod(final Object obj) {
        // The placeholder maps back only when a real period id exists; otherwise the placeholder
        // object itself is looked up.
        return timeline.getIndexOfPeriod(((placeholder == (obj)) && (realPeriodId != null)) ? realPeriodId : obj);
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        final Object obj = timeline.getUidOfPeriod(periodIndex);
        // Returns the placeholder wherever the wrapped timeline reports the real period id.
        return java.util.Objects.equals(obj, realPeriodId) ? placeholder : obj;
    }

}
