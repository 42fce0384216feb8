package unnamed;

import java.io.Closeable;

/** A registered menu provider and what to close when it is dropped. */
public final class ProviderEntry implements ItemListener {
    /**
     * Closed when the menu provider is dropped.
     */
    public final Closeable target;

    public ProviderEntry(Closeable target) {
        this.target = target;
    }
}
