package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;

/**
 * Merged task. (billing client, callback, product type): the purchases query run by the billing
 * client, which tells the callback the purchases of that type it finds.
 * (kind 9, key, error): reports the error of a keyed item. (target, callback): runs when a future
 * completes, handing the target to the callback.
 */
public final class ActionTask implements Callable<Object>, Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * This constructor always gives kind 0, the purchases query.
     */
    public ActionTask(ij billingClient, ClickCallback callback, String productType) {
        this.kind = 0;
        this.first = billingClient;
        this.second = callback;
        this.third = productType;
    }

    /**
     * Only kind 9 logs in run(); any other kind given here other than 0 falls to the Consumer
     * branch.
     */
    public ActionTask(int kind, Object key, Throwable error) {
        this.kind = kind;
        this.first = key;
        this.second = error;
        this.third = null;
    }

    public ActionTask(Object target, Object callback) {
        this.kind = 1;
        this.first = target;
        this.second = callback;
        this.third = null;
    }

    @Override
    public Object call() {
        // Only kind 0 does work here; every other kind returns null with no effect.
        if (kind == 0) {
            ((ClickCallback) second).onResult(new PurchaseResult(BillingClient.OK, ""),
                    ((BillingClient) first).queryPurchases((String) third));
        }
        return null;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                call();
                return;
            case 9:
                // The key is joined into the message as text, so a null key logs as "null".
                Log.e("ActionTask", "failed for " + first, (Throwable) second);
                return;
            default:
                // A callback that is not a Consumer is ignored, so kind 1 then does nothing.
                if (second instanceof java.util.function.Consumer) {
                    ((java.util.function.Consumer<Object>) second).accept(first);
                }
        }
    }
}
