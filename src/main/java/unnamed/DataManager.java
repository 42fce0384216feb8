package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the listeners registered for each data key. */
public final class DataManager {
    /** Listeners by key. */
    public static final class Store {
        public final Map<String, List<DataListener>> listeners = new HashMap<>();

        /**
         * Synchronized, so concurrent registrations do not corrupt the map. A listener registered
         * twice is kept twice.
         */
        public synchronized void register(String key, DataListener listener) {
            listeners.computeIfAbsent(key, k -> new ArrayList<>()).add(listener);
        }
    }

    public final Store store = new Store();
}
