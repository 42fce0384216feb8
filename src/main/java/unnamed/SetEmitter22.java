package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 22. */
public final class SetEmitter22 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter22(Set listeners) {
        super(listeners);
    }
}
