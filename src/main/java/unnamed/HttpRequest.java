package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A network request's delivery side: its listeners (read under their locks), the markers it
 * passed and whether it has finished.
 */
public class HttpRequest {
    public final Object lock = new Object();
    public final Object listenerLock = new Object();
    public RequestResponseListener listener;
    public RequestErrorListener errorListener;
    public final List<String> markers = new ArrayList<>();
    /**
     * Volatile, so a finish on one thread is seen by readers on other threads without locking.
     */
    public volatile boolean finished;

    public HttpRequest(RequestResponseListener listener, RequestErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /**
     * Synchronized because markers is a plain ArrayList that several threads may add to.
     */
    public synchronized void addMarker(String marker) {
        markers.add(marker);
    }

    public void finish(String marker) {
        // The marker goes in before finished is set, so a reader that sees finished also finds it.
        addMarker(marker);
        finished = true;
    }
}
