// Stand-in for the ads SDK's overlay ad: its load never hands an ad on.
package unnamed;

import android.content.Context;

/** An overlay ad for a context and ad config. This app loads no ads: load hands nothing to the listener. */
public final class AdOverlay {
    /** Lock shared by every overlay's loading. */
    public static final Object sharedState = new Object();

    public final int kind;
    public final Context context;
    public final AdConfig config;
    public AdLoadListener listener;

    public AdOverlay(int kind, Context context, AdConfig config) {
        this.kind = kind;
        this.context = context;
        this.config = config;
    }

    /** Starts loading for listener; no ad is ever loaded, so it never hears of one. */
    public void load(AdLoadListener listener) {
        synchronized (sharedState) {
            this.listener = listener;
        }
    }
}
