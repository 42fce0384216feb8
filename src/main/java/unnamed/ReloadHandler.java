/*
 * Clears the engine's loaded flag at once, then posts the actual page reload through
 * JsEngine.post, so the flag is reset before the posted reload runs.
 */
package unnamed;

import android.webkit.WebView;

import java.util.Map;

/** Handles the engine's "/requestReload" message by reloading the engine's page. */
public final class ReloadHandler implements AdWebViewClient.MessageHandler {
    public final EngineRequest request;
    public final JsEngine engine;
    public final ComponentHolder holder;

    public ReloadHandler(EngineRequest request, JsEngine engine, ComponentHolder holder) {
        this.request = request;
        this.engine = engine;
        this.holder = holder;
    }

    @Override
    public void handle(Object owner, Map<String, String> params) {
        engine.loaded = false;
        JsEngine.post(() -> {
            // The web view is looked up inside the posted task, not up front, and a null view
            // turns the reload into a no-op.
            WebView view = engine.getWebView();
            if (view != null) {
                view.reload();
            }
        });
    }
}
