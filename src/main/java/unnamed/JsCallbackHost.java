package unnamed;

import android.webkit.WebView;

/** Receives the visible text read from a web view's page. */
public interface JsCallbackHost {
    /**
     * From JsEvaluator, text is empty rather than null when the script gives nothing.
     */
    void onPageText(WebView webView, String text, boolean flag);
}
