package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 18. */
public final class SetEmitter18 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter18(Set listeners) {
        super(listeners);
    }
}
