// Stand-in for the ads SDK's ad web view factory: it creates none.
package unnamed;

import android.content.Context;

/** Creates ad web views. This app carries no ads SDK, so there is no ad web view to create. */
public final class AdWebViewFactory {
    private AdWebViewFactory() {
    }

    /** Always fails: callers treat this as an ad web view that could not be created. */
    public static VideoListener create(Context context, AdSizeSpec size, String url, boolean isNative, boolean hardwareAccelerated,
            Object adViewer, Object listener, VersionInfo version, Object monitor, Object manager, ExtraParams params,
            Object tracker, Object reporter, Object sessionInfo, Object cookieHelper, Object attribution) {
        throw new IllegalStateException("Ad web views are not available: this app loads no ads");
    }
}
