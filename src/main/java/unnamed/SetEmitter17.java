package unnamed;

import java.util.Set;

/** The emitter of SetProviderFactory kind 17. */
public final class SetEmitter17 extends DefaultSetEmitter {
    /**
     * Hands the listener set straight to DefaultSetEmitter; this class adds nothing.
     */
    public SetEmitter17(Set listeners) {
        super(listeners);
    }
}
