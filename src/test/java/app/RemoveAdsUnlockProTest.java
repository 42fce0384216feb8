/*
 * Drives the upgrade screen under Robolectric against the billing client's static test purchase
 * list and the data held by the backend rule. It checks that without a purchase nothing can be
 * bought or restored, and that a restored purchase turns on pro and no-ads only once the backend
 * lists its token. Helpers open the screen for a tier, find a visible button by its text, and
 * confirm the offer dialog that Restore raises.
 */
package app;

import static host.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import host.BackendRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.BillingClient;
import unnamed.Purchase;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsUnlockProTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The purchase list is static and outlives each test, so a purchase added here would otherwise
     * be offered to the next test's restore.
     */
    @After
    public void clearPurchases() {
        BillingClient.testPurchases.clear();
    }

    @Test
    public void unpaidScreenHasNothingToBuyOrRestore() {
        // The "type" extra picks the tier: tier 1 carries the Upgrade button, and with no product
        // on offer its tap only raises a toast.
        RemoveAdsUnlockPro upgrade = open(1);
        button(upgrade.getWindow().getDecorView(), "Upgrade").performClick();
        assertEquals("This upgrade is not available right now.", ShadowToast.getTextOfLatestToast());

        // Tier 0 carries the Restore button; the purchase list is empty here, so the restore finds
        // nothing.
        RemoveAdsUnlockPro restore = open(0);
        button(restore.getWindow().getDecorView(), "Restore").performClick();
        // Restoring completes later than the click, so the toast is polled for rather than read at
        // once.
        waitFor(() -> "No purchase found to restore.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppHelper.isProMode(restore));
    }

    @Test
    public void restoredPurchaseTurnsProAndNoAdsOnOnlyWhenTheServerVerifiesIt() throws Exception {
        // The token and product id are what the screen sends to the backend; the product id is the
        // screen's own SKU, so the purchase matches the upgrade.
        BillingClient.testPurchases.add(new Purchase("{\"purchaseToken\":\"test-token\",\"productId\":\""
                + RemoveAdsUnlockPro.getItemSkuRemoveAdsUnlockPro() + "\"}"));
        RemoveAdsUnlockPro screen = open(0);

        restore(screen);
        // The backend does not list "test-token" yet, so verification fails and pro mode stays
        // off.
        waitFor(() -> "The purchase could not be verified.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppHelper.isProMode(screen));

        // Listing the token with an expiry date in the backend's purchases is what lets the second
        // restore pass.
        backend.backend.data("settings").getJSONObject("purchases").put("test-token", "2099-12-31");
        restore(screen);
        // Pro is switched on after the backend answers, so it is waited for; no-ads is checked
        // only after it.
        waitFor(() -> AppHelper.isProMode(screen));
        assertTrue(AppHelper.isNoAdsMode(screen));
        // The expiry date the backend returned is what is stored as the pro expiration.
        assertEquals("2099-12-31", AppHelper.getPreferences(screen).getString("pro_expiration", ""));
    }

    /** Taps Restore on the tier on screen and confirms the purchase the dialog offers. */
    private static void restore(RemoveAdsUnlockPro screen) {
        // Clears dialogs left by an earlier restore, so the wait below ends only on the offer this
        // click raises.
        ShadowAlertDialog.reset();
        button(screen.getWindow().getDecorView(), "Restore").performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the offer starts the verification against the backend.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static RemoveAdsUnlockPro open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoveAdsUnlockPro.class).putExtra("type", type);
        // setup() runs the activity through create, start and resume, so its views exist before
        // any button is looked up.
        RemoveAdsUnlockPro screen = Robolectric.buildActivity(RemoveAdsUnlockPro.class, intent).setup().get();
        // Runs work posted to the main thread during setup, so the tier's buttons are in their
        // final state when searched.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Walks the view tree depth first and returns the first shown Button whose text matches, or
     * null when none does.
     */
    private static Button button(View view, String text) {
        // isShown skips buttons that belong to a hidden tier even when their text matches.
        if (view instanceof Button && view.isShown() && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
