package unnamed;

import java.util.HashMap;
import java.util.Map;

// The consent signals the ads runtime has been told of, by key
public final class oe3 {
    private final Map<String, Object> signals = new HashMap<>();

    synchronized void a(String key, Object value) {
        signals.put(key, value);
    }

    /**
     * Null both for a missing key and for a stored null value.
     */
    synchronized Object b(String key) {
        return signals.get(key);
    }
}
