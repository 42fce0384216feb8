package unnamed;

import java.util.HashMap;

/** Request queues kept by name for reuse. */
public final class RequestQueues {
    /**
     * A plain HashMap, so callers on several threads must synchronize on it.
     */
    public static final HashMap<String, Object> cache = new HashMap<>();

    private RequestQueues() {
    }
}
