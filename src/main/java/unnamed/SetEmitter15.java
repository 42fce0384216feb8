package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 15. */
public final class SetEmitter15 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter15(Set listeners) {
        super(listeners);
    }
}
