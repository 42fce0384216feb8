package unnamed;

import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A hidden ad web view used to run the ads JavaScript, with handlers for the messages it sends. */
public final class JsEngine {
    public VideoListener webView;
    /**
     * A concurrent map lets handlers be put from any thread while others read it.
     */
    public final Map<String, AdWebViewClient.MessageHandler> handlers = new ConcurrentHashMap<>();
    /**
     * Set true by the "/jsLoaded" handler; volatile, so a write on one thread shows on others.
     */
    public volatile boolean loaded;

    /** Engine work runs on the main thread. */
    public static void post(Runnable task) {
        Handlers.MAIN.post(task);
    }

    public void registerHandler(String path, AdWebViewClient.MessageHandler handler) {
        handlers.put(path, handler);
    }

    /** The engine's web view, or null when it has none (yet). */
    public WebView getWebView() {
        // Null when there is no VideoListener or its view is not a WebView.
        View view = webView == null ? null : webView.getView();
        return view instanceof WebView ? (WebView) view : null;
    }

    public void execute(String script, ValueCallback<String> callback) {
        // The view is looked up when the task runs on the main thread; without one, the script is
        // dropped and callback never runs.
        post(() -> {
            WebView view = getWebView();
            if (view != null) {
                view.evaluateJavascript(script, callback);
            }
        });
    }
}
