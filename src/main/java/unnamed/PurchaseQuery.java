package unnamed;

import java.util.concurrent.Callable;

/** Queries the purchases of a product type and hands them to the callback. */
public final class PurchaseQuery implements Callable<Object> {
    public final BillingClient client;
    public final PurchaseCallback callback;
    public final String productType;

    public PurchaseQuery(BillingClient client, PurchaseCallback callback, String productType) {
        this.client = client;
        this.callback = callback;
        this.productType = productType;
    }

    @Override
    public Object call() {
        // The result is always code 0 with an empty message, whatever the query returns.
        callback.onPurchasesResponse(new PurchaseResult(0, ""), client.queryPurchases(productType));
        return null;
    }
}
