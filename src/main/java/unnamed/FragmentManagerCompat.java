package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * A host's fragment bookkeeping for activity results: the requests its fragments started for a
 * result (oldest first), and its fragments by their "who" id.
 */
public final class FragmentManagerCompat {
    /** The fragments, by who id. */
    public static final class Store {
        public final Map<String, FragmentBase> fragments = new HashMap<>();

        public FragmentBase findByWho(String who) {
            // Returns null for an unknown who id. Callers must check for that before delivering a
            // result.
            return fragments.get(who);
        }
    }

    /**
     * Entries are untyped; the first one added is the first one out.
     */
    public final ArrayDeque<Object> pendingResults = new ArrayDeque<>();
    public final Store fragmentStore = new Store();
}
