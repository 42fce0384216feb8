package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 3. */
public final class SetEmitter3 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter3(Set listeners) {
        super(listeners);
    }
}
