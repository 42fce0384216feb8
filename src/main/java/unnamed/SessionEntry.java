/*
 * Tracks one ad measurement session by id; close only sets its flag.
 */
package unnamed;

import java.io.Closeable;

/** An open ad measurement session. */
public final class SessionEntry implements Closeable {
    public final String id;
    /**
     * Volatile, so other threads see a close at once.
     */
    public volatile boolean closed;

    public SessionEntry(String id) {
        this.id = id;
    }

    @Override
    public void close() {
        closed = true;
    }
}
