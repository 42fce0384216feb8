package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 14. */
public final class SetEmitter14 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter14(Set listeners) {
        super(listeners);
    }
}
