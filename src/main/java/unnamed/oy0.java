package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

// Stored preferences: a map of values; b is set once they are frozen (handed out as read-only)
public final class oy0 {
    private final Map<Object, Object> map;
    public final AtomicBoolean b;

    public oy0(Map<Object, Object> map, boolean frozen) {
        this.map = map;
        this.b = new AtomicBoolean(frozen);
    }

    public Map<Object, Object> a() {
        // A read-only view: later changes to the map still show through it, whatever b says.
        return Collections.unmodifiableMap(map);
    }
}
