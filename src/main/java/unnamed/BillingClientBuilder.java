package unnamed;

import android.content.Context;

/** Collects a billing client's context, logger and listeners, then builds it. */
public final class BillingClientBuilder {
    public final Context context;
    public DebugLogger logger;
    /** The screen's billing listener, or a logger where the screen takes updates itself. */
    public Object listener;
    public PurchaseUpdateListener purchasesListener;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }

    public BillingClient build() {
        // An explicit purchasesListener wins. Otherwise listener is used only when it also takes
        // purchase updates, else none.
        PurchaseUpdateListener updates = purchasesListener != null ? purchasesListener
                : listener instanceof PurchaseUpdateListener ? (PurchaseUpdateListener) listener : null;
        // With no logger and no logging listener, a new DebugLogger(10) is made for this client.
        return new BillingClient(context, logger != null ? logger
                : listener instanceof DebugLogger ? (DebugLogger) listener : new DebugLogger(10), updates);
    }
}
