/*
 * Holds an AtomicLong that the constructor seeds from the sequence value of the AdSettings reached
 * through the given SettingsRef. setCounter later overwrites that value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class SequenceCounter {
    public final AtomicLong counter = new AtomicLong();

    public SequenceCounter(SettingsRef settingsRef) {
        // The value is copied once, so later changes to the settings' sequence do not reach this
        // counter. The cast fails if the settings are not AdSettings.
        this.counter.set(((AdSettings)settingsRef.config.settings).sequence.get());
    }

    public final void setCounter(long l) {
        this.counter.set(l);
    }
}
