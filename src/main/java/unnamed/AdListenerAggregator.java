/*
 * Ten listener references are fixed at construction as public final fields, so subclasses can
 * route each abstract event to the matching listener; the class itself dispatches nothing and
 * checks no listener for null.
 */
package unnamed;

/** Holds the listeners of one ad; subclasses decide what each rewarded-ad event does. */
public abstract class AdListenerAggregator {
    public final ClickListener clickListener;
    public final AppEventListener appEventListener;
    public final ImpressionListener impressionListener;
    public final LeaveAppListener leaveAppListener;
    public final LoadedListener loadedListener;
    public final OpenedListener openedListener;
    public final ShownListener shownListener;
    public final VideoListener videoListener;
    public final PaidListener paidListener;
    public final ClosedListener closedListener;

    /**
     * Each argument is stored exactly as given. A null listener stays null, and a subclass that
     * calls through that field without checking would throw NullPointerException.
     */
    public AdListenerAggregator(ClickListener clickListener, AppEventListener appEventListener, ImpressionListener impressionListener, LeaveAppListener leaveAppListener, LoadedListener loadedListener, OpenedListener openedListener, ShownListener shownListener, VideoListener videoListener, PaidListener paidListener, ClosedListener closedListener) {
        this.clickListener = clickListener;
        this.appEventListener = appEventListener;
        this.impressionListener = impressionListener;
        this.leaveAppListener = leaveAppListener;
        this.loadedListener = loadedListener;
        this.openedListener = openedListener;
        this.shownListener = shownListener;
        this.videoListener = videoListener;
        this.paidListener = paidListener;
        this.closedListener = closedListener;
    }

    /**
     * Receives the reward item of an earned reward; what happens with it depends entirely on the
     * subclass.
     */
    public abstract void onSuccess(RewardItem reward);

    public abstract void onResume();

    public abstract void onClose();

    public abstract void onPause();

    public abstract void onDestroy();

    /**
     * Receives the reward service itself rather than one event value.
     */
    public abstract void onEvent(RewardItemService rewardService);
}
