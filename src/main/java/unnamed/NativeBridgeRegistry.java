package unnamed;

import android.webkit.WebView;

/** The ad measurement bridge of one web view session. */
public final class NativeBridgeRegistry {
    public final WebView webView;
    /**
     * Not final, so the bridge can be replaced while the web view stays the same.
     */
    public Object bridge;

    public NativeBridgeRegistry(WebView webView, Object bridge) {
        this.webView = webView;
        this.bridge = bridge;
    }

    public WebView getWebView() {
        return webView;
    }
}
