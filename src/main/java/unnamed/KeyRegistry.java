package unnamed;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Tink's registry of key managers (by key class) and primitive entries (by their key). */
public final class KeyRegistry {
    private static final Map<Class, KeyManager> MANAGERS = new ConcurrentHashMap<>();
    private static final Map<Object, SerializerEntry> ENTRIES = new ConcurrentHashMap<>();
    private static volatile boolean initialized;

    private KeyRegistry() {
    }

    public static void registerEntry(SerializerEntry entry) throws GeneralSecurityException {
        SerializationRegistry.add(ENTRIES, entry);
    }

    /** Registers a manager; a key class keeps the primitive class it was first registered with. */
    public static void registerManager(KeyManager manager, boolean newKeysAllowed) throws GeneralSecurityException {
        // putIfAbsent keeps the first manager; a later one for the same key class is never stored.
        KeyManager existing = MANAGERS.putIfAbsent(manager.keyClass, manager);
        // Registering again with the same primitive class passes silently; a different one throws.
        if (existing != null && existing.primitiveClass != manager.primitiveClass) {
            throw new GeneralSecurityException("Attempted overwrite of a registered key manager for key class " + manager.keyClass.getName());
        }
    }

    public static KeyManager getManager(Class keyClass) {
        return MANAGERS.get(keyClass);
    }

    /** Registers the standard key managers once. */
    public static synchronized void ensureInitialized() {
        // The method is synchronized, so registration runs at most once, on one thread.
        if (initialized) {
            return;
        }
        try {
            KeyTypeRegistry.registerKeyManagers();
            // Set only after success, so a failed attempt is tried again on the next call.
            initialized = true;
        } catch (GeneralSecurityException e) {
            // The failure surfaces unchecked, with the GeneralSecurityException as its cause.
            throw new IllegalStateException(e);
        }
    }
}
