package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 9. */
public final class SetEmitter9 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter9(Set listeners) {
        super(listeners);
    }
}
