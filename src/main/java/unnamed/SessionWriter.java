package unnamed;

import java.util.ArrayDeque;

/** The crash-report session log: keeps the latest timestamped lines written to it. */
public final class SessionWriter {
    public static final int MAX_LINES = 64;
    private final ArrayDeque<String> lines = new ArrayDeque<>();

    public synchronized void write(long timestamp, String message) {
        // At 64 lines the oldest is dropped first, so the log never holds more than MAX_LINES.
        if (lines.size() == MAX_LINES) lines.removeFirst();
        lines.addLast(timestamp + " " + message);
    }
}
