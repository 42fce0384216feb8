package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 1. */
public final class SetEmitter1 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter1(Set listeners) {
        super(listeners);
    }
}
