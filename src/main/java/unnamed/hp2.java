package unnamed;

import java.util.ArrayList;
import java.util.List;

// Network request: its cache key, event markers, and (under lock t) the manager z that hears when
// it finishes
public class hp2 {
    /**
     * Hold this lock when reading or setting z.
     */
    public final Object t = new Object();
    public ResourceHolder z;

    private final String cacheKey;
    private final List<String> markers = new ArrayList<>();

    public hp2(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String d() {
        return cacheKey;
    }

    // Records an event in the request's life
    public void a(String marker) {
        // Locked so markers added from several threads are not lost.
        synchronized (markers) {
            markers.add(marker);
        }
    }
}
