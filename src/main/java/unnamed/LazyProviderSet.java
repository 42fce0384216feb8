package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Set of provided values, filled from its providers the first time it is read. */
public final class LazyProviderSet {
    public volatile Set<Object> values;
    public final Set<ComponentProvider> pendingProviders = new HashSet<>();

    /**
     * Equal values collapse into one, since both sets are hash sets.
     */
    public synchronized Set<Object> get() {
        if (values == null) {
            Set<Object> resolved = new HashSet<>();
            for (ComponentProvider provider : pendingProviders) {
                resolved.add(provider.get());
            }
            // Cleared once resolved, so each provider is asked only once; providers added later
            // are never read.
            pendingProviders.clear();
            values = resolved;
        }
        return values;
    }
}
