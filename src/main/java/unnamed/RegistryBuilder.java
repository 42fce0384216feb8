/*
 * Gathers key managers in a map keyed by key type URL, starting empty with a size hint or as a
 * copy of an existing registry's map. Both add methods go through one check, which allows a type
 * to be registered again only by a manager of the same class.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

/** Collects key managers by key type URL; a type keeps the manager of the class first registered for it. */
public final class RegistryBuilder {
    public final Map<String, Object> managers;

    public RegistryBuilder(int expectedTypes) {
        this.managers = new HashMap<>(expectedTypes);
    }

    public RegistryBuilder(ImmutableRegistry registry) {
        this.managers = new HashMap<>(registry.managers);
    }

    public void addKeyManager(z45 manager) throws GeneralSecurityException {
        add(manager.getKeyType(), manager);
    }

    public void addKeyTypeManager(d55 manager) throws GeneralSecurityException {
        add(manager.getKeyType(), manager);
    }

    /**
     * Another manager of exactly the same class replaces the stored one, so the newest instance
     * wins. A different class, even a subclass, throws and leaves the map unchanged.
     */
    private void add(String typeUrl, Object manager) throws GeneralSecurityException {
        Object existing = managers.get(typeUrl);
        if (existing != null && existing.getClass() != manager.getClass()) {
            throw new GeneralSecurityException("Attempted overwrite of a registered key manager for key type " + typeUrl);
        }
        managers.put(typeUrl, manager);
    }
}
