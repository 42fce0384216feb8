package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 20. */
public final class SetEmitter20 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter20(Set listeners) {
        super(listeners);
    }
}
