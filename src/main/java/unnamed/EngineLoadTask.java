package unnamed;

import java.util.ArrayList;

/** One engine load: what it loads for, its start time and the latencies recorded so far. */
public final class EngineLoadTask {
    public final Object context;
    public final Object callback;
    public final Object request;
    public final long startTime;
    /**
     * Each task starts with its own empty list, so loads never share latencies. It is declared
     * Object, so a cast is needed to add to it.
     */
    public final Object latencies = new ArrayList<Long>();

    public EngineLoadTask(EngineContext context, EngineCallback callback, EngineRequest request, long startTime) {
        this.context = context;
        this.callback = callback;
        this.request = request;
        this.startTime = startTime;
    }
}
