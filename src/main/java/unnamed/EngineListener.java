/*
 * Records how long the engine's page took to load: run appends the milliseconds elapsed since
 * startMillis to the shared entries list.
 */
package unnamed;

import java.util.ArrayList;

/** Runs when the engine's page has loaded: records the load latency in entries. */
public final class EngineListener implements Runnable {
    public final EngineRequest request;
    public final ArrayList entries;
    public final long startMillis;
    public final EngineCallback callback;
    public final JsEngine engine;

    public EngineListener(EngineRequest request, ArrayList entries, long startMillis, EngineCallback callback, JsEngine engine) {
        this.request = request;
        this.entries = entries;
        this.startMillis = startMillis;
        this.callback = callback;
        this.engine = engine;
    }

    @Override
    public void run() {
        // For example, a start at 1000 and a run at 1250 appends 250; request, callback and engine
        // are held but not read by run.
        entries.add(Long.valueOf(System.currentTimeMillis() - startMillis));
    }
}
