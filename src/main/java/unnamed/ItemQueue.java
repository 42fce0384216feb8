package unnamed;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

/** Items waiting their turn, in order, and those taken and still running. Callers lock around it. */
public final class ItemQueue {
    private final ArrayDeque<QueueItem> waiting = new ArrayDeque<>();
    private final Set<QueueItem> running = new HashSet<>();

    public void add(QueueItem item) {
        waiting.add(item);
    }

    /** Takes the next waiting item (now running), or null when none waits. */
    public QueueItem next() {
        // poll gives null on an empty queue, and then nothing is added to running.
        QueueItem item = waiting.poll();
        if (item != null) {
            running.add(item);
        }
        return item;
    }

    public void complete(QueueEntry entry, QueueItem item) {
        running.remove(item);
        // The result is set even when the item was no longer running.
        item.result = entry;
    }

    public void remove(QueueItem item) {
        // The item may be waiting or running, so it is removed from both.
        running.remove(item);
        waiting.remove(item);
    }
}
