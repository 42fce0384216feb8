package unnamed;

import android.content.Context;

/** Process-wide helpers of the ads client: screen metrics and the client API. */
public final class AdsGlobals {
    public static final AdsGlobals instance = new AdsGlobals();

    public final ScreenUtils screenUtils = new ScreenUtils();
    public final AdClientApi clientApi = new AdClientApi();

    /** Screen unit conversions. */
    public static final class ScreenUtils {
        public int dipToPixels(Context context, int dip) {
            // Rounds to nearest: 50 dp at density 2.75 is 137.5, giving 138 pixels.
            return Math.round(dip * context.getResources().getDisplayMetrics().density);
        }
    }
}
