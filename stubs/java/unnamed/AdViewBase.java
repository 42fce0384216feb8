// Stand-in for the ads SDK's banner view base: every load reports "no fill".
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * A banner ad view. This build loads no ad: every load reports "no fill" to the listener.
 */
public class AdViewBase extends FrameLayout {
    /** The ad server's "no fill" error code. */
    public static final int ERROR_NO_FILL = 3;

    public String adUnitId;
    public AdSizes adSize;
    public AdEventListener3 adListener;

    public AdViewBase(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSizes adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdEventListener3 adListener) {
        this.adListener = adListener;
    }

    /** Reports the result on the main thread, so a listener set right after the call hears it. */
    public void loadAd(AdLoadCallback request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(ERROR_NO_FILL);
            }
        });
    }
}
