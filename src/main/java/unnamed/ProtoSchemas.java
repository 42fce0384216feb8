package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Cache of message schemas, one per message class. */
public final class ProtoSchemas {
    public static final ProtoSchemas INSTANCE = new ProtoSchemas();

    /**
     * A concurrent map, so threads can fill the cache without extra locking.
     */
    public final ConcurrentHashMap<Class<?>, Object> schemas = new ConcurrentHashMap<>();
}
