package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 16. */
public final class SetEmitter16 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter16(Set listeners) {
        super(listeners);
    }
}
