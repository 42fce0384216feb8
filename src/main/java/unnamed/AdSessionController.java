/*
 * Relays ad session callbacks to one RewardListener, while the parent class receives the other ten
 * listeners. A reward that arrives as a RewardItem, or one built from a RewardItemService, is set
 * on the listener. onClose clears the reward by setting null. onResume and onPause both report
 * completion, and onDestroy reports start.
 */
package unnamed;

public class AdSessionController  extends AdListenerAggregator {
    public final RewardListener listener;

    public AdSessionController(final ClickListener clickListener, final AppEventListener appEventListener, final ImpressionListener impressionListener, final LeaveAppListener leaveAppListener, final LoadedListener loadedListener, final ClosedListener closedListener, final OpenedListener openedListener, final VideoListener videoListener, final ShownListener shownListener, final RewardListener listener, final PaidListener paidListener) {
        // The parent takes the listeners in a different order from this constructor: shown and
        // video swap places, closedListener moves to the end, and the reward listener stays here.
        // Keep the argument positions matched when changing either signature.
        super(clickListener, appEventListener, impressionListener, leaveAppListener, loadedListener, openedListener, shownListener, videoListener, paidListener, closedListener);
        this.listener = listener;
    }

    @Override
    public final void onSuccess(RewardItem obj) {
        listener.setReward(obj);
    }

    @Override
    public final void onResume() {
        listener.onCompleted();
    }

    @Override
    public final void onClose() {
        listener.setReward(null);
    }

    @Override
    public final void onPause() {
        listener.onCompleted();
    }

    @Override
    public final void onDestroy() {
        listener.onStarted();
    }

    @Override
    public final void onEvent(final RewardItemService rewardService) {
        // A new RewardItem is copied from the service's type and amount, so the listener never
        // holds the service itself.
        final RewardItem rewardItem = new RewardItem(rewardService.getRewardType(), rewardService.getAmount());
        this.listener.setReward(rewardItem);
    }
}
