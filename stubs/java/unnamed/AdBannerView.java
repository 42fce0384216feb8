package unnamed;

import android.content.Context;

/** The app's banner ad view: an AdViewBase sized as a standard banner. Loads no ad. */
public final class AdBannerView extends AdViewBase {
    public AdBannerView(Context context) {
        super(context);
        setAdSize(AdSizes.BANNER);
    }
}
