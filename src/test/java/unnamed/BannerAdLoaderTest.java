/*
 * Robolectric tests check that banner slots stay empty and collapsed. They do so on
 * ConnectionSummaryActivity, once with no purchase and once with the no-ads value stored, and on
 * the basic client after the remote settings ask for a consent check. Each screen is built from an
 * intent or through startClient, and the main looper is idled so pending ad work runs before the
 * views are read.
 */
package unnamed;

import static host.AppSteps.startClient;
import static host.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.AppConstant;
import app.AppHelper;
import app.ConnectionSummaryActivity;

import host.BackendRule;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class BannerAdLoaderTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void screenBannerSlotLoadsNothingAndCollapses() {
        Activity screen = openSummary();
        ViewGroup slot = screen.findViewById(R.id.ads_wrapper);
        // The banner is added as the slot's last child and carries the bottom banner unit id from
        // resources.
        AdBannerView banner = (AdBannerView) slot.getChildAt(slot.getChildCount() - 1);
        assertEquals(screen.getString(R.string.bottom_banner_ad_unit_id), banner.adUnitId);
        // Runs queued main-thread work so the load attempt finishes before the slot is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, slot.getVisibility());

        // A no-ads purchase leaves the slot collapsed without a banner.
        AppHelper.getPreferences(screen).edit()
                .putString(String.valueOf(AppConstant.codeVersion), "EUTVPNNOADSHASHMAGICKEY").commit();
        // The purchase value was written with commit(), which is synchronous, before this second
        // screen is created.
        Activity paid = openSummary();
        ViewGroup paidSlot = paid.findViewById(R.id.ads_wrapper);
        assertEquals(View.GONE, paidSlot.getVisibility());
        for (int i = 0; i < paidSlot.getChildCount(); i++) assertTrue(!(paidSlot.getChildAt(i) instanceof AdBannerView));
    }

    @Test
    public void clientAdsAskForConsentWhichIsNotRequiredAndLoadNothing() throws Exception {
        // The remote settings the first fetch stores ask for the consent check.
        backend.backend.data("settings").getJSONObject("remote_settings").put("gdpr", true);
        // The client starts after the first resources fetch, as MainActivity runs it.
        OpenVPNBasicClientActivity client = startClient(OpenVPNBasicClientActivity.class, "basic");
        // Polls until the client has created its banner view.
        waitFor(() -> client.bannerAd);
        shadowOf(Looper.getMainLooper()).idle();
        // Although gdpr is true, the consent manager allows ads, yet the banner still gets no
        // child.
        assertTrue(client.consentManager.canRequestAds());
        assertEquals(0, client.bannerAd.getChildCount());
        assertEquals(View.GONE, client.mainAdsWrapper.getVisibility());
    }

    /**
     * Builds ConnectionSummaryActivity with server name, address and code extras and runs only
     * create().
     */
    private static Activity openSummary() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectionSummaryActivity.class)
                .putExtra("server_name", "US 1").putExtra("ip_address", "203.0.113.1").putExtra("server_code", "US");
        return Robolectric.buildActivity(ConnectionSummaryActivity.class, intent).create().get();
    }
}
