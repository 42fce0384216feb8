package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.Map;

/** Drives an ad web view: loads URLs, runs scripts, and holds the client that handles its messages. */
public final class WebBridge {
    public final WebView webView;
    public AdWebViewClient client;

    public WebBridge(WebView webView) {
        this.webView = webView;
    }

    /** Loads url, with extra headers when given; referrer, if any, is sent as the Referer header. */
    public void loadUrl(String url, Map<String, String> headers, String referrer, ValueCallback<String> onStarted) {
        // The caller's map is copied, so adding Referer never changes it. Null headers start from
        // an empty map.
        Map<String, String> all = headers == null ? new java.util.HashMap<>() : new java.util.HashMap<>(headers);
        if (referrer != null) {
            // A given referrer replaces any Referer already in headers.
            all.put("Referer", referrer);
        }
        webView.loadUrl(url, all);
        // onStarted runs as soon as loadUrl returns, not when the page actually starts loading.
        if (onStarted != null) {
            onStarted.onReceiveValue(url);
        }
    }

    public void runScript(String script, ValueCallback callback) {
        webView.evaluateJavascript(script, callback);
    }
}
