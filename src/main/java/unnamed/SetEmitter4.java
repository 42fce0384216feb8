package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 4. */
public final class SetEmitter4 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter4(Set listeners) {
        super(listeners);
    }
}
