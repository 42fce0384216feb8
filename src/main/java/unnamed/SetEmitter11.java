package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 11. */
public final class SetEmitter11 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter11(Set listeners) {
        super(listeners);
    }
}
