package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 21. */
public final class SetEmitter21 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter21(Set listeners) {
        super(listeners);
    }
}
