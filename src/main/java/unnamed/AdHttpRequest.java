package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An ad network request's delivery side: where its response and error go, its markers and whether it finished. */
public class AdHttpRequest {
    public final Object lock = new Object();
    public final RequestResponseListener listener;
    public AdErrorListener errorListener;
    public final List<String> markers = new ArrayList<>();
    /**
     * Volatile so a finish on one thread is seen by readers on others.
     */
    public volatile boolean finished;

    public AdHttpRequest(RequestResponseListener listener, AdErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public void deliver(Object response) {
        // With no listener the response is dropped without notice.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    public synchronized void addMarker(String marker) {
        markers.add(marker);
    }

    /**
     * The marker is added before the finished flag is set.
     */
    public void finish(String marker) {
        addMarker(marker);
        finished = true;
    }
}
