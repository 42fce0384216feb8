package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzbaa;

/** A web view's ad click or cookie request: where it runs and what adds signals to its URLs. */
public final class CookieRequest {
    /** Adds the request's click signal to a URL. */
    public interface SignalSource {
        /**
         * May throw zzbaa instead of returning a URI, so callers must catch it.
         */
        Uri addSignal(Uri uri, Context context, View view, Activity activity) throws zzbaa;
    }

    public final Context context;
    public final WebView webView;
    public final WebBridge jsBridge;
    public final SignalSource signalSource;
    /**
     * Not final and not set by the constructor, so it stays null until someone assigns it.
     */
    public MetricsReporter metrics;

    public CookieRequest(Context context, WebView webView, WebBridge jsBridge, SignalSource signalSource) {
        this.context = context;
        this.webView = webView;
        this.jsBridge = jsBridge;
        this.signalSource = signalSource;
    }
}
