package unnamed;

import app.AppHelper;

import hotspot.HotspotActivity;

import xyz.eutvpn.app.R;

/** After a rewarded ad was used (kind 10), asks for the next one, unless the user is pro. */
public final class DelayedHideTask implements Runnable {
    public final int kind;
    public final HotspotActivity activity;

    public DelayedHideTask(int kind, HotspotActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Pro users get no new ad request.
        if (AppHelper.isProMode(activity)) return;
        // The callback receives the loaded ad or the load failure, asynchronously.
        RewardedAd.load(activity, activity.getString(R.string.hotspot_reward_ad_unit_id),
                new AdRequest(new AdRequestBuilder(0)), new RewardAdCallback(activity));
    }
}
