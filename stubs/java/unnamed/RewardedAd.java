// Stand-in for the ads SDK's rewarded ad: loading and showing fail with "no fill".
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A rewarded ad. This build has no ad network: load reports "no fill" to the callback, and an ad
 * that is asked to show reports that it could not.
 */
public final class RewardedAd {
    /** The ad server's "no fill" error code. */
    public static final int ERROR_NO_FILL = 3;

    public final String adUnitId;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(ERROR_NO_FILL));
    }

    public void show(Activity activity, RewardAdCallback callback) {
        // Always fails; a loaded ads SDK ad would show.
        callback.onAdFailedToShow(ERROR_NO_FILL);
    }
}
