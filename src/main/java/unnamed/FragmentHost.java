package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * The fragments of a host by their id (who), and its permission requests awaiting a result,
 * oldest first.
 */
public final class FragmentHost {
    /** The host's fragments by their id. */
    public static final class Store {
        public final Map<String, Object> fragments = new HashMap<>();

        public Object findFragment(String who) {
            // Returns null when no fragment has that id. The map is a HashMap, so use it from one
            // thread.
            return fragments.get(who);
        }
    }

    /**
     * The oldest request is at the head, so results are matched from the front.
     */
    public final ArrayDeque<PendingRequest> pendingRequests = new ArrayDeque<>();
    public final Store store = new Store();
}
