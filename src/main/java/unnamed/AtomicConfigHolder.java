/*
 * Shared singleton that keeps the current ActiveConfig in an atomic reference; getActive falls
 * back to the shared DEFAULT while nothing has been stored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicConfigHolder {
    public static final AtomicConfigHolder INSTANCE = new AtomicConfigHolder();
    public final AtomicReference current = new AtomicReference();
    public static final ActiveConfig DEFAULT = new ActiveConfig();

    public final ActiveConfig getActive() {
        final ActiveConfig active = (ActiveConfig) this.current.get();
        return active == null ? DEFAULT : active;
    }
}
