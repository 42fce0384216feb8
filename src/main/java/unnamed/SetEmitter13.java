package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 13. */
public final class SetEmitter13 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter13(Set listeners) {
        super(listeners);
    }
}
