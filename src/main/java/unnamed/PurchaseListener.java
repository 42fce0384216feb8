package unnamed;

import java.util.List;

/** A billing client's listener: purchase updates, and the result of a billing call. */
public interface PurchaseListener extends PurchaseUpdateListener {
    /**
     * Both methods do nothing by default, so a listener overrides only what it needs.
     */
    @Override
    default void onPurchasesUpdated(PurchaseResult result, List purchases) {
    }

    default void onResult(BillingOutcome outcome, Object detail) {
    }
}
