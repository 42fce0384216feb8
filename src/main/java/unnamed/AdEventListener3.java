package unnamed;

import android.view.View;

import net.alrolin.openvpn.OpenVPNBaseActivity;

/**
 * Banner events of a client screen: the ads area shows only while a banner is loaded.
 */
public final class AdEventListener3 {
    public final OpenVPNBaseActivity activity;

    public AdEventListener3(OpenVPNBaseActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded() {
        // The ads area shows only after a banner has loaded.
        activity.mainAdsWrapper.setVisibility(View.VISIBLE);
    }

    public void onAdFailedToLoad(int errorCode) {
        // Hides the area so an empty slot takes no space; the error code is ignored.
        activity.mainAdsWrapper.setVisibility(View.GONE);
    }
}
