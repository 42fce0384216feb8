/*
 * A deadline task for a JavaScript engine load. When run, it does nothing if the engine already
 * reports loaded; otherwise it sends a timeout error to the callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.TimeoutException;

/** Fails an engine load that has not reported "/jsLoaded" by the time this runs. */
public final class LoadTimeout implements Runnable {
    public final EngineRequest request;
    public final EngineCallback callback;
    public final JsEngine engine;
    public final ArrayList entries;
    public final long startMillis;
    public final int kind;

    public LoadTimeout(EngineRequest request, EngineCallback callback, JsEngine engine, ArrayList entries, long startMillis, int kind) {
        this.request = request;
        this.callback = callback;
        this.engine = engine;
        this.entries = entries;
        this.startMillis = startMillis;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A load that finished in time makes this run a no-op.
        if (engine.loaded) {
            return;
        }
        // The elapsed time goes into the message: started at 1000 and run at 6000 gives "within
        // 5000 ms".
        long waited = System.currentTimeMillis() - startMillis;
        callback.onError("SdkJavascriptFactory.loadJavascriptEngine.timeout",
                new TimeoutException("JS engine did not load within " + waited + " ms"));
    }
}
