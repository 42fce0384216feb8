package unnamed;

import android.os.SystemClock;

/** A clock chosen by kind: 25 supplies the wall time, any other kind the time since boot (ms). */
public final class IndexedSupplier implements ValueSupplier {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Wall time jumps when the user changes the clock; elapsedRealtime only moves forward and
        // counts sleep.
        return kind == 25 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}
