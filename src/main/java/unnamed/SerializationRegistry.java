/*
 * Keeps four separate maps (key serializers, key parsers, parameters serializers and parameters
 * parsers), each keyed by the entry's key. Every registration goes through add; only key
 * serializers have a lookup here.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Tink's registry of key and parameters serializers and parsers, each found by its key. */
public final class SerializationRegistry {
    /**
     * One shared registry for the whole process.
     */
    public static final SerializationRegistry INSTANCE = new SerializationRegistry();

    private final Map<Object, SerializerEntry> keySerializers = new ConcurrentHashMap<>();
    private final Map<Object, SerializerEntry> keyParsers = new ConcurrentHashMap<>();
    private final Map<Object, SerializerEntry> paramsSerializers = new ConcurrentHashMap<>();
    private final Map<Object, SerializerEntry> paramsParsers = new ConcurrentHashMap<>();

    public void addSerializer(SerializerEntry entry) throws GeneralSecurityException {
        add(keySerializers, entry);
    }

    public void addParser(SerializerEntry entry) throws GeneralSecurityException {
        add(keyParsers, entry);
    }

    public void addParamsSerializer(SerializerEntry entry) throws GeneralSecurityException {
        add(paramsSerializers, entry);
    }

    public void addParamsParser(SerializerEntry entry) throws GeneralSecurityException {
        add(paramsParsers, entry);
    }

    /** The key serializer registered for a key class, or null. */
    public SerializerEntry getSerializer(Object key) {
        return keySerializers.get(key);
    }

    static void add(Map<Object, SerializerEntry> entries, SerializerEntry entry) throws GeneralSecurityException {
        // putIfAbsent checks and inserts in one atomic step, so two threads registering the same
        // key cannot both succeed.
        SerializerEntry existing = entries.putIfAbsent(entry.key, entry);
        // Registering the very same entry object again is allowed and changes nothing. A different
        // object under a key that is already taken fails, even if its function matches, because
        // the comparison is by identity.
        if (existing != null && existing != entry) {
            throw new GeneralSecurityException("Attempt to register non-equal entry for already existing key: " + entry.key);
        }
    }
}
