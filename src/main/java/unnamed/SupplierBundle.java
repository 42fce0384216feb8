package unnamed;

import android.content.Context;

/** A context with its wall and uptime clocks, as one creation context. */
public final class SupplierBundle {
    public final Context context;
    public final ValueSupplier wallClock;
    public final ValueSupplier uptimeClock;
    public final int kind;

    /**
     * The wall and uptime clocks are separate suppliers, so each can be read on its own.
     */
    public SupplierBundle(Context context, ValueSupplier wallClock, ValueSupplier uptimeClock,
            int kind) {
        this.context = context;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.kind = kind;
    }
}
