package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app-wide flag values: an override set for a key, or the key's default. */
public final class FlagRegistry {
    /** Flag values by key. */
    public static final class Store {
        public final Map<String, Object> overrides = new ConcurrentHashMap<>();

        public Object get(FlagKey key) {
            Object value = overrides.get(key.name);
            // A missing override means the key's default applies. ConcurrentHashMap holds no null
            // values, so null only ever means unset.
            return value != null ? value : key.defaultValue;
        }
    }

    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final Store flags = new Store();
}
