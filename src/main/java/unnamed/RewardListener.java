package unnamed;

/** Listener of a rewarded ad: the reward (null when none) and the video's start and end. */
public interface RewardListener {
    /**
     * reward may be null when the ad gave no reward, and implementations must allow for that.
     */
    void setReward(RewardItem reward);

    void onStarted();

    void onCompleted();
}
