package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 2. */
public final class SetEmitter2 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter2(Set listeners) {
        super(listeners);
    }
}
