package unnamed;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Tink's registry of primitive wrappers, each found by the primitive class it wraps. */
public final class ParserRegistry {
    public static final ParserRegistry INSTANCE = new ParserRegistry();

    /**
     * A concurrent map, so lookups need no lock while entries are added.
     */
    private final Map<Object, SerializerEntry> entries = new ConcurrentHashMap<>();

    public void register(SerializerEntry entry) throws GeneralSecurityException {
        // SerializationRegistry may reject the entry with GeneralSecurityException.
        SerializationRegistry.add(entries, entry);
    }

    public SerializerEntry get(Object key) {
        // Null when nothing is registered for key; a null key throws NullPointerException.
        return entries.get(key);
    }
}
