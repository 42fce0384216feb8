package unnamed;

import java.util.HashMap;

/** Alternative keys: registry maps a key to the alias it may also be known by. */
public final class SizeableTags {
    public static final HashMap<String, String> registry = new HashMap<>();

    private SizeableTags() {
    }

    /** The alias of target's key, or null when it has none. */
    public static String aliasKey(SizeableContext target) {
        // HashMap has no locking of its own, so writers must also lock registry.
        synchronized (registry) {
            return registry.get(target.key);
        }
    }
}
