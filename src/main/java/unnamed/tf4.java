package unnamed;

import java.util.ArrayList;
import java.util.List;

// Event logger: b logs one event, a adds a tracker's event to the batch and h sends the batch
public final class tf4 {
    private final List<sf4> batch = new ArrayList<>();
    private final List<sf4> sent = new ArrayList<>();

    public synchronized void a(pf4 tracker) {
        batch.add(tracker.m());
    }

    public synchronized void h() {
        // Moves the batch to sent in order and empties it, so a second h right after sends
        // nothing.
        sent.addAll(batch);
        batch.clear();
    }

    /**
     * Skips the batch: the event goes to sent at once.
     */
    public synchronized void b(sf4 event) {
        sent.add(event);
    }
}
