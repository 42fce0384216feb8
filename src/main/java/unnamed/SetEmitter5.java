package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 5. */
public final class SetEmitter5 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter5(Set listeners) {
        super(listeners);
    }
}
