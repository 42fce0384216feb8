package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 12. */
public final class SetEmitter12 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter12(Set listeners) {
        super(listeners);
    }
}
