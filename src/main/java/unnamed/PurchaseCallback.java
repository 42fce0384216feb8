package unnamed;

import app.RemoveAdsUnlockPro;

import java.util.List;

/**
 * RemoveAdsUnlockPro's answer to a purchases query (after "already owned"): a purchase of the
 * chosen tier is offered for restoring.
 */
public final class PurchaseCallback {
    public final RemoveAdsUnlockPro activity;

    public PurchaseCallback(RemoveAdsUnlockPro activity) {
        this.activity = activity;
    }

    public void onPurchasesResponse(PurchaseResult result, List purchases) {
        // Hands over the result and purchases with kind 3.
        new MultiActionRunnable(activity, purchases, result, 3).run();
    }
}
