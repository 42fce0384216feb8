package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Registry of message schemas, one per message class. */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    /**
     * A ConcurrentHashMap, so many threads can add and read schemas without locking.
     */
    public final ConcurrentHashMap<Class<?>, Object> schemas = new ConcurrentHashMap<>();
}
