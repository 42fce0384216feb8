package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 7. */
public final class SetEmitter7 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter7(Set listeners) {
        super(listeners);
    }
}
