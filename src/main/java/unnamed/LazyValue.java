/*
 * The volatile resolved flag is checked both before and inside the lock, so source.get runs at
 * most once even under concurrent first calls.
 */
package unnamed;

/** Value taken once from its provider on first use and kept. */
public final class LazyValue implements Provider {
    private Provider source;
    private volatile Object value;
    private volatile boolean resolved;

    public LazyValue(Provider source) {
        this.source = source;
    }

    @Override
    public Object get() {
        if (!resolved) {
            synchronized (this) {
                if (!resolved) {
                    value = source.get();
                    resolved = true;
                    // Dropping the source once the value is kept lets it be garbage collected.
                    source = null;
                }
            }
        }
        return value;
    }
}
