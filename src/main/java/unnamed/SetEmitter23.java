package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 23. */
public final class SetEmitter23 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter23(Set listeners) {
        super(listeners);
    }
}
