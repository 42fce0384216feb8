package unnamed;

import android.view.View;
import android.widget.Toast;

import app.AppHelper;

import hotspot.HotspotActivity;

/**
 * HotspotActivity's rewarded-ad callbacks: a loaded ad is kept and the "ready" panel shown; a
 * failed load keeps the "waiting" panel; an earned reward adds its seconds to the hotspot time
 * (PKEY_26).
 */
public final class RewardAdCallback {
    public final HotspotActivity activity;

    public RewardAdCallback(HotspotActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded(RewardedAd ad) {
        activity.rewardedAd = ad;
        activity.rewardsReadyLayout.setVisibility(View.VISIBLE);
        activity.rewardsWaitingLayout.setVisibility(View.GONE);
    }

    /**
     * Unlike onAdLoaded, this leaves the waiting panel's visibility as it was.
     */
    public void onAdFailedToLoad(int errorCode) {
        activity.rewardedAd = null;
        activity.rewardsReadyLayout.setVisibility(View.GONE);
    }

    public void onAdFailedToShow(int errorCode) {
        // On a failed show, the ad is reset and the user gets a long toast.
        HotspotActivity.resetRewardAd(activity);
        Toast.makeText(activity, "Reward ad not ready yet, please try again.", Toast.LENGTH_LONG).show();
    }

    public void onUserEarnedReward(long seconds) {
        // A missing key counts as 0. The total is read from activity.prefs and written through
        // AppHelper's preferences, so 120 left plus 30 earned stores 150.
        long left = activity.prefs.getLong("PKEY_26", 0);
        AppHelper.getPreferences(activity).edit().putLong("PKEY_26", left + seconds).apply();
        HotspotActivity.resetRewardAd(activity);
        // apply updates the in-memory value at once, so the refresh already shows the new total.
        activity.refreshRewardUi();
    }
}
