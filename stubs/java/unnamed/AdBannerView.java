// Stand-in for the ads SDK's banner view (the standard banner size of AdViewBase): it loads no ad.
package unnamed;

import android.content.Context;

/** The app's banner ad view: an AdViewBase sized as a standard banner. Loads no ad. */
public final class AdBannerView extends AdViewBase {
    public AdBannerView(Context context) {
        super(context);
        setAdSize(AdSizes.BANNER);
    }
}
