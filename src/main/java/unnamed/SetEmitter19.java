package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 19. */
public final class SetEmitter19 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter19(Set listeners) {
        super(listeners);
    }
}
