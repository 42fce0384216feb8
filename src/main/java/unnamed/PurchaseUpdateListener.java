package unnamed;

import java.util.List;

/** Told of purchases made or changed through a purchase flow. */
public interface PurchaseUpdateListener {
    void onPurchasesUpdated(PurchaseResult result, List purchases);
}
