package unnamed;

import java.util.Set;

/** Emits an ad event to the set of listeners registered for it; a SetProviderFactory kind picks the event. */
public class DefaultSetEmitter {
    public final Set listeners;
    /**
     * Starts active.
     */
    public boolean active = true;

    public DefaultSetEmitter(Set listeners) {
        this.listeners = listeners;
    }
}
