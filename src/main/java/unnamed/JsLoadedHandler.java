/*
 * Handler for the engine's load message: it sets the engine's loaded flag and logs the wall-clock
 * time since startMillis.
 */
package unnamed;

import android.util.Log;

import java.util.Map;

/** Handles the engine's "/jsLoaded" message: marks the engine loaded and logs how long it took. */
public final class JsLoadedHandler implements AdWebViewClient.MessageHandler {
    public final EngineRequest request;
    public final long startMillis;
    public final EngineCallback callback;
    public final JsEngine engine;

    public JsLoadedHandler(EngineRequest request, long startMillis, EngineCallback callback, JsEngine engine) {
        this.request = request;
        this.startMillis = startMillis;
        this.callback = callback;
        this.engine = engine;
    }

    @Override
    public void handle(Object owner, Map<String, String> params) {
        // The flag is volatile, so other threads reading the engine see it once it is set.
        engine.loaded = true;
        // For example, a startMillis of 1000 and a current time of 1250 log "250 ms".
        Log.d("Ads", "JS engine loaded in " + (System.currentTimeMillis() - startMillis) + " ms.");
    }
}
