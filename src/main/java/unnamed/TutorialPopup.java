package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.RemoveAdsUnlockPro;
import app.UpgradeProActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Two roles. Made with a view, a width in dp and its owner: a tutorial popup (popupWindow) that
 * closes on an outside tap. Made with a kind and an owner: a billing connection listener that,
 * once connected, asks for the owner screen's products and shows each one's price (kind 16
 * RemoveAdsUnlockPro, 18 UpgradeProActivity); kind 15 only carries its owner as a result detail.
 */
public final class TutorialPopup {
    public final int kind;
    public final Object owner;
    public final Object popupWindow;

    public TutorialPopup(View content, int widthDp, Object owner) {
        this.kind = 0;
        this.owner = owner;
        // dp to pixels: 300 dp at density 2.0 is 600 px; the cast drops any fraction.
        int width = (int) (widthDp * content.getResources().getDisplayMetrics().density);
        // Height wraps the content; the last argument makes the popup focusable.
        PopupWindow popup = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        this.popupWindow = popup;
    }

    public TutorialPopup(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.popupWindow = null;
    }

    public void onBillingSetupFinished(PurchaseResult result) {
        // A failed setup (any code but 0) or a kind without products does nothing; kind 15 always
        // stops here.
        if (result.responseCode != 0 || (kind != 16 && kind != 18)) return;
        Activity screen = (Activity) owner;
        // kind decides which screen class owner is cast to; a mismatch throws ClassCastException.
        BillingClient client = kind == 16 ? ((RemoveAdsUnlockPro) owner).billingClient : ((UpgradeProActivity) owner).billingClient;
        List<String> ids = kind == 16
                ? Arrays.asList(RemoveAdsUnlockPro.getItemSkuUnlockPro(), RemoveAdsUnlockPro.getItemSkuRemoveAds(),
                        RemoveAdsUnlockPro.getItemSkuRemoveAdsUnlockPro())
                : Arrays.asList(UpgradeProActivity.getItemSkuUnlockPro());
        // The product query runs on the client's executor, off the calling thread; each price is
        // then posted to the UI thread.
        client.getExecutor().execute(() -> {
            for (ProductInfo product : client.queryProductDetails(ids)) {
                // One UI post per product: runner kind 19 for RemoveAdsUnlockPro, 24 for
                // UpgradeProActivity.
                screen.runOnUiThread(new TaskRunner(kind == 16 ? 19 : 24, this, product));
            }
        });
    }

    /**
     * A lost connection is not retried here.
     */
    public void onBillingServiceDisconnected() {
    }
}
