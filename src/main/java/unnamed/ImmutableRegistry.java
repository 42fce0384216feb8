package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A snapshot of registered key managers by key type URL. */
public final class ImmutableRegistry {
    public final Map<String, Object> managers;

    public ImmutableRegistry(RegistryBuilder builder) {
        // Copied, so later registrations on the builder do not change this snapshot.
        this.managers = Collections.unmodifiableMap(new HashMap<>(builder.managers));
    }

    public Object getManager(String typeUrl) {
        // Null for a type URL with no registered manager.
        return managers.get(typeUrl);
    }
}
