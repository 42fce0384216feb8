/*
 * Holds the current registry as an immutable snapshot and replaces it copy-on-write. Each
 * registration copies the snapshot into a RegistryBuilder, adds one manager and publishes a new
 * ImmutableRegistry. Synchronization keeps two concurrent registrations from losing each other's
 * change. If an add throws, current keeps its previous snapshot.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutableRegistry {
    public static final MutableRegistry lock = new MutableRegistry();

    public final AtomicReference current = new AtomicReference(new ImmutableRegistry(new RegistryBuilder(12)));

    public final synchronized void registerKeyManager(z45 keyManager) throws GeneralSecurityException {
        RegistryBuilder r = new RegistryBuilder((ImmutableRegistry) current.get());
        r.addKeyManager(keyManager);
        current.set(new ImmutableRegistry(r));
    }

    public final synchronized void registerKeyTypeManager(d55 latestKeyTypeManager) throws GeneralSecurityException {
        RegistryBuilder r = new RegistryBuilder((ImmutableRegistry) current.get());
        r.addKeyTypeManager(latestKeyTypeManager);
        current.set(new ImmutableRegistry(r));
    }
}
