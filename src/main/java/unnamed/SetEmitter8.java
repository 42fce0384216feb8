package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 8. */
public final class SetEmitter8 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter8(Set listeners) {
        super(listeners);
    }
}
