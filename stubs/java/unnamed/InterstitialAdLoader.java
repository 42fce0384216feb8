// Stand-in for the ads SDK's interstitial loader: every load fails with "no fill".
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.alrolin.openvpn.OpenVPNBaseActivity;

import xyz.eutvpn.app.R;

/**
 * Loads interstitial ads. This build loads none: the callback hears the failure on the main thread.
 */
public final class InterstitialAdLoader {
    private InterstitialAdLoader() {
    }

    public static void load(Context context, String adUnitId, AdLoadCallback request, AdLoadCallback callback) {
        // Always fails, and request is unused; the ads SDK would ask its server.
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoadFailed(
                new LoadError(AdViewBase.ERROR_NO_FILL, "No ad to show.", "com.google.android.gms.ads")));
    }

    /** Loads the interstitial a client screen shows after connecting. */
    public static void loadFor(OpenVPNBaseActivity activity) {
        load(activity, activity.getString(R.string.interstitial_ad_unit_id), new AdLoadCallback(new AdRequestBuilder(0)),
                new ActivityAdLoadCallback(activity));
    }
}
