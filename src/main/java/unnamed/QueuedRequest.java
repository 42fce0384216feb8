package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A queued network request: marks of its progress and whether its response was delivered. */
public class QueuedRequest {
    public final Object lock = new Object();
    public boolean delivered;
    public final List<String> markers = new ArrayList<>();

    /**
     * Markers are added under lock, so readers of markers should hold it too.
     */
    public void addMarker(String marker) {
        synchronized (lock) {
            markers.add(marker);
        }
    }
}
