package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// A data store: the stored value with its version (g), and the data it shows (getData, c). Each
// write (j) stores a value under the next version; a shown write also updates the data shown.
public final class pz {
    private final AtomicInteger version = new AtomicInteger();
    private final MutableStateFlow<Object> shown;
    private volatile Object stored;

    public pz(Object initial) {
        this.stored = initial;
        this.shown = StateFlowKt.MutableStateFlow(initial);
    }

    // The stored data (fromStore) or the data shown, with the current version.
    public iy f(boolean fromStore) {
        Object value = fromStore ? stored : shown.getValue();
        // A null value gets hash 0; the hash and the version go back together with the value.
        return new iy(value == null ? 0 : value.hashCode(), version.get(), value);
    }

    /**
     * Synchronized so the stored value and the version move together across writers; an unshown
     * write leaves c() and getData() on the older value.
     */
    public synchronized void j(Object value, boolean show) {
        stored = value;
        // Counts every write, shown or not: after two writes to a fresh store, g() holds 2.
        version.incrementAndGet();
        if (show) {
            shown.setValue(value);
        }
    }

    public AtomicInteger g() {
        return version;
    }

    public Object c() {
        return shown.getValue();
    }

    public Flow<Object> getData() {
        return shown;
    }
}
