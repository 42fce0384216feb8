package unnamed;

import java.util.function.Supplier;

/** A supplier that asks its source once, on first use, and keeps the value. */
public final class LazySupplier implements Supplier<Object> {
    private Supplier<?> source;
    private volatile boolean made;
    private Object value;

    public LazySupplier(Supplier<?> source) {
        this.source = source;
    }

    @Override
    public Object get() {
        // Double-checked: the volatile flag makes value visible without locking after the first
        // call.
        if (!made) {
            synchronized (this) {
                if (!made) {
                    value = source.get();
                    made = true;
                    // source is dropped so it can be collected; it is never read again.
                    source = null;
                }
            }
        }
        return value;
    }
}
