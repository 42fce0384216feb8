package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 10. */
public final class SetEmitter10 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter10(Set listeners) {
        super(listeners);
    }
}
