package unnamed;

import java.util.ArrayList;

/**
 * Next step of an engine load after it reported loaded. No JavaScript engine is bundled, so the
 * step ends the load by telling the callback to fall back.
 */
public final class EngineLoadRunnable implements Runnable {
    public final EngineContext context;
    public final EngineCallback callback;
    public final EngineRequest request;
    public final ArrayList latencies;
    public final long startTime;
    public final int step;

    public EngineLoadRunnable(EngineContext context, EngineCallback callback, EngineRequest request, ArrayList latencies, long startTime, int step) {
        this.context = context;
        this.callback = callback;
        this.request = request;
        this.latencies = latencies;
        this.startTime = startTime;
        this.step = step;
    }

    @Override
    public void run() {
        // Every run ends the load as a fallback, whatever the step. The context, request,
        // latencies and start time are kept but not read here.
        callback.fallback();
    }
}
