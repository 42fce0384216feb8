package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 0. */
public final class SetEmitter0 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter0(Set listeners) {
        super(listeners);
    }
}
