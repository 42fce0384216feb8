package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 6. */
public final class SetEmitter6 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter6(Set listeners) {
        super(listeners);
    }
}
