package unnamed;

import java.util.HashMap;

/** Preference objects opened once per process, by name. */
public final class PreferenceCache {
    /**
     * A plain HashMap with no locking; its entries last for the life of the process.
     */
    public static final HashMap<String, Object> cache = new HashMap<>();

    private PreferenceCache() {
    }
}
