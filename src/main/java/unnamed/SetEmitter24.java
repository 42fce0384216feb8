package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 24. */
public final class SetEmitter24 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter24(Set listeners) {
        super(listeners);
    }
}
