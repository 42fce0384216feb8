package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.AppHelper;

import xyz.eutvpn.app.R;

/**
 * Puts a banner in a screen's ads_wrapper. No ad ever loads here, so once the load reports its
 * failure the wrapper is collapsed; in no-ads mode it is collapsed at once.
 */
public final class BannerAdLoader {
    private BannerAdLoader() {
    }

    public static void load(Activity activity) {
        View wrapper = activity.findViewById(R.id.ads_wrapper);
        // If the wrapper is missing or is not a ViewGroup, nothing is added or hidden.
        if (!(wrapper instanceof ViewGroup)) return;
        // In no-ads mode no banner view is created at all.
        if (AppHelper.isNoAdsMode(activity)) {
            wrapper.setVisibility(View.GONE);
            return;
        }
        AdBannerView banner = new AdBannerView(activity);
        banner.setAdUnitId(activity.getString(R.string.bottom_banner_ad_unit_id));
        ((ViewGroup) wrapper).addView(banner);
        loadBanner(activity, banner, wrapper);
    }

    /**
     * Same as load; kept for callers using this name.
     */
    public static void loadAds(Activity activity) {
        load(activity);
    }

    /**
     * Same as load; kept for callers using this name.
     */
    public static void init(Activity activity) {
        load(activity);
    }

    /**
     * Loads the banner. Its load reports "no fill" on the main thread (this build has no ad
     * network), so right after that report the banner and its wrapper are hidden.
     */
    public static void loadBanner(Activity activity, AdViewBase banner, View wrapper) {
        banner.loadAd(new AdLoadCallback(new AdRequestBuilder(0)));
        // Posted to the main looper, so hiding happens after the work already queued there. It
        // runs whether or not the load succeeds.
        new Handler(Looper.getMainLooper()).post(() -> {
            banner.setVisibility(View.GONE);
            wrapper.setVisibility(View.GONE);
        });
    }
}
